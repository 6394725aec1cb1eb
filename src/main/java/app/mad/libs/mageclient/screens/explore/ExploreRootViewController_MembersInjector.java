/*
 * Gives an existing ExploreRootViewController its ExploreRootViewModel, either by pulling one from
 * the stored provider in injectMembers or by the static injectViewModel with a value the caller
 * supplies. Either way the view model is written straight to the viewModel field, replacing any
 * view model already set.
 */
package app.mad.libs.mageclient.screens.explore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreRootViewController_MembersInjector implements MembersInjector<ExploreRootViewController> {
  private final Provider<ExploreRootViewModel> viewModelProvider;

  public ExploreRootViewController_MembersInjector(
      Provider<ExploreRootViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ExploreRootViewController> create(
      Provider<ExploreRootViewModel> viewModelProvider) {
    return new ExploreRootViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ExploreRootViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ExploreRootViewController instance,
      ExploreRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
