/*
 * Fills the viewModel field of an existing VASPaymentViewController with a
 * VASPaymentViewModel.VASPaymentViewModelProvider, the type nested inside VASPaymentViewModel,
 * taken from the held provider. The controller is built elsewhere, so injectMembers has to run
 * before that field is read.
 */
package app.mad.libs.mageclient.screens.account.vas.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VASPaymentViewController_MembersInjector implements MembersInjector<VASPaymentViewController> {
  private final Provider<VASPaymentViewModel.VASPaymentViewModelProvider> viewModelProvider;

  public VASPaymentViewController_MembersInjector(
      Provider<VASPaymentViewModel.VASPaymentViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VASPaymentViewController> create(
      Provider<VASPaymentViewModel.VASPaymentViewModelProvider> viewModelProvider) {
    return new VASPaymentViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VASPaymentViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Overwrites whatever value the field held, and stores a null argument without complaint.
   */
  public static void injectViewModel(VASPaymentViewController instance,
      VASPaymentViewModel.VASPaymentViewModelProvider viewModel) {
    instance.viewModel = viewModel;
  }
}
