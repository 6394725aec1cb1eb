/*
 * Gives a ScanToPayOTPViewController its view model by taking one value from the stored Provider
 * per injectMembers call and assigning it through the static injectViewModel.
 */
package app.mad.libs.mageclient.screens.scantopay.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayOTPViewController_MembersInjector implements MembersInjector<ScanToPayOTPViewController> {
  private final Provider<ScanToPayOTPViewModel> viewModelProvider;

  public ScanToPayOTPViewController_MembersInjector(
      Provider<ScanToPayOTPViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScanToPayOTPViewController> create(
      Provider<ScanToPayOTPViewModel> viewModelProvider) {
    return new ScanToPayOTPViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ScanToPayOTPViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ScanToPayOTPViewController instance,
      ScanToPayOTPViewModel viewModel) {
    // Direct field write that replaces any earlier view model, with no null check.
    instance.viewModel = viewModel;
  }
}
