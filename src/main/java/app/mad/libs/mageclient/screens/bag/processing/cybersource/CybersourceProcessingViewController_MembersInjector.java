/*
 * Supplies a CybersourceProcessingViewModel to an existing CybersourceProcessingViewController,
 * reading it from the stored Provider in injectMembers or accepting it directly in the static
 * injectViewModel.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CybersourceProcessingViewController_MembersInjector implements MembersInjector<CybersourceProcessingViewController> {
  private final Provider<CybersourceProcessingViewModel> viewModelProvider;

  public CybersourceProcessingViewController_MembersInjector(
      Provider<CybersourceProcessingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CybersourceProcessingViewController> create(
      Provider<CybersourceProcessingViewModel> viewModelProvider) {
    return new CybersourceProcessingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CybersourceProcessingViewController instance) {
    // The controller is built elsewhere and passed in, so its viewModel field stays unset until
    // this runs; it is the only field this injector touches.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CybersourceProcessingViewController instance,
      CybersourceProcessingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
