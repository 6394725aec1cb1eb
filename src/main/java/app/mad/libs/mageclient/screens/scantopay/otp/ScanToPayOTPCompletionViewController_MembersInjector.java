/*
 * Gives a ScanToPayOTPCompletionViewController its view model: injectMembers takes one value from
 * the stored Provider on every call and assigns it to the controller's viewModel field through the
 * static injectViewModel.
 */
package app.mad.libs.mageclient.screens.scantopay.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayOTPCompletionViewController_MembersInjector implements MembersInjector<ScanToPayOTPCompletionViewController> {
  private final Provider<ScanToPayOTPCompletionViewModel> viewModelProvider;

  public ScanToPayOTPCompletionViewController_MembersInjector(
      Provider<ScanToPayOTPCompletionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScanToPayOTPCompletionViewController> create(
      Provider<ScanToPayOTPCompletionViewModel> viewModelProvider) {
    return new ScanToPayOTPCompletionViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ScanToPayOTPCompletionViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ScanToPayOTPCompletionViewController instance,
      ScanToPayOTPCompletionViewModel viewModel) {
    // Overwrites any existing view model without a null check, so a null argument is stored as is.
    instance.viewModel = viewModel;
  }
}
