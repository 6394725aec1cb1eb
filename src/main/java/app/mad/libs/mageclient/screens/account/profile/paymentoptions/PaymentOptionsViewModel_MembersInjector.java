/*
 * Sets the checkoutUseCase and connectivity fields on a PaymentOptionsViewModel. This happens
 * either from stored providers via injectMembers or directly via the two static methods, which
 * PaymentOptionsViewModel_Factory also calls after construction.
 */
package app.mad.libs.mageclient.screens.account.profile.paymentoptions;

import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsViewModel_MembersInjector implements MembersInjector<PaymentOptionsViewModel> {
  /**
   * The providers are kept for the injector's lifetime, and each is asked for a value on every
   * injectMembers call.
   */
  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public PaymentOptionsViewModel_MembersInjector(
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<PaymentOptionsViewModel> create(
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new PaymentOptionsViewModel_MembersInjector(checkoutUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsViewModel instance) {
    injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectCheckoutUseCase(PaymentOptionsViewModel instance,
      CheckoutUseCase checkoutUseCase) {
    // This is a plain assignment, so the field must be reachable from this class, and any earlier
    // value is replaced. The argument gets no null check.
    instance.checkoutUseCase = checkoutUseCase;
  }

  public static void injectConnectivity(PaymentOptionsViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
