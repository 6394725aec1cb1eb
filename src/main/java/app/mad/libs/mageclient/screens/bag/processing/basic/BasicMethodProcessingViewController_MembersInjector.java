/*
 * Sets the view model field of a BasicMethodProcessingViewController from a Dagger Provider,
 * either through the MembersInjector interface or through the static injectViewModel helper that
 * other Dagger code can call directly.
 */
package app.mad.libs.mageclient.screens.bag.processing.basic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicMethodProcessingViewController_MembersInjector implements MembersInjector<BasicMethodProcessingViewController> {
  private final Provider<BasicMethodProcessingViewModel> viewModelProvider;

  public BasicMethodProcessingViewController_MembersInjector(
      Provider<BasicMethodProcessingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BasicMethodProcessingViewController> create(
      Provider<BasicMethodProcessingViewModel> viewModelProvider) {
    return new BasicMethodProcessingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BasicMethodProcessingViewController instance) {
    // Calls get on the provider once per injection, so whether each controller receives a shared
    // or a fresh view model depends on how the provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BasicMethodProcessingViewController instance,
      BasicMethodProcessingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
