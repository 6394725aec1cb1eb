/*
 * Builds PaymentOptionsViewModel instances for Dagger. get() calls the no-argument constructor,
 * then sets the checkoutUseCase and connectivity fields through the static methods of
 * PaymentOptionsViewModel_MembersInjector. Each provider is asked once per get(), and create wraps
 * a pair of providers in a new factory.
 */
package app.mad.libs.mageclient.screens.account.profile.paymentoptions;

import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOptionsViewModel_Factory implements Factory<PaymentOptionsViewModel> {
  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public PaymentOptionsViewModel_Factory(Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public PaymentOptionsViewModel get() {
    PaymentOptionsViewModel instance = newInstance();
    // The checkout use case is set before connectivity, and both are set before the instance is
    // returned. An exception from either provider propagates, and no instance is returned.
    PaymentOptionsViewModel_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
    PaymentOptionsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static PaymentOptionsViewModel_Factory create(
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new PaymentOptionsViewModel_Factory(checkoutUseCaseProvider, connectivityProvider);
  }

  public static PaymentOptionsViewModel newInstance() {
    return new PaymentOptionsViewModel();
  }
}
