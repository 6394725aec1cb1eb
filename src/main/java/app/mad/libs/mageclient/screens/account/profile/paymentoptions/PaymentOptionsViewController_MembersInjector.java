/*
 * Gives a PaymentOptionsViewModel to a PaymentOptionsViewController that other code creates.
 * injectMembers fetches the view model from the stored provider and passes it to the static
 * injectViewModel, which assigns the field directly.
 */
package app.mad.libs.mageclient.screens.account.profile.paymentoptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsViewController_MembersInjector implements MembersInjector<PaymentOptionsViewController> {
  private final Provider<PaymentOptionsViewModel> viewModelProvider;

  public PaymentOptionsViewController_MembersInjector(
      Provider<PaymentOptionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PaymentOptionsViewController> create(
      Provider<PaymentOptionsViewModel> viewModelProvider) {
    return new PaymentOptionsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsViewController instance) {
    // The provider is looked up again on each call, so whether controllers share a view model
    // depends on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentOptionsViewController instance,
      PaymentOptionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
