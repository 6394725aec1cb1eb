/*
 * Offers only field injection for the controller: a controller built by other means is passed to
 * injectMembers, which fetches one PaymentOTPViewModel from the provider and stores it in the
 * controller's viewModel field.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOTPViewController_MembersInjector implements MembersInjector<PaymentOTPViewController> {
  private final Provider<PaymentOTPViewModel> viewModelProvider;

  public PaymentOTPViewController_MembersInjector(
      Provider<PaymentOTPViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PaymentOTPViewController> create(
      Provider<PaymentOTPViewModel> viewModelProvider) {
    return new PaymentOTPViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PaymentOTPViewController instance) {
    // The provider is asked again on each call, so injecting the same controller twice can leave
    // it with a different view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentOTPViewController instance,
      PaymentOTPViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
