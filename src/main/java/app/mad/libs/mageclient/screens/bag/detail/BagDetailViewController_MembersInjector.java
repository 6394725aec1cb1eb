/*
 * Supplies the viewModel field of a BagDetailViewController that other code constructed.
 * injectMembers reads the provider once per call and overwrites the field each time.
 */
package app.mad.libs.mageclient.screens.bag.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDetailViewController_MembersInjector implements MembersInjector<BagDetailViewController> {
  private final Provider<BagDetailViewModel> viewModelProvider;

  public BagDetailViewController_MembersInjector(Provider<BagDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BagDetailViewController> create(
      Provider<BagDetailViewModel> viewModelProvider) {
    return new BagDetailViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BagDetailViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BagDetailViewController instance,
      BagDetailViewModel viewModel) {
    // Until this setter or injectMembers runs, this code has not set viewModel, so the controller
    // must be injected before it relies on the field.
    instance.viewModel = viewModel;
  }
}
