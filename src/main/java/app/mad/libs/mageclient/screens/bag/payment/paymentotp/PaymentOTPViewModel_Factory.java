/*
 * Produces PaymentOTPViewModel objects that need three dependencies: a router, a connectivity use
 * case and a money use case. get() constructs the view model with no arguments. It then sets
 * router, connectivity and mrpMoneyUseCase in that order through the members injector's static
 * setters, asking each provider once per call.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOTPViewModel_Factory implements Factory<PaymentOTPViewModel> {
  private final Provider<PaymentOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public PaymentOTPViewModel_Factory(Provider<PaymentOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public PaymentOTPViewModel get() {
    // The view model starts empty, so its constructor runs before any of the three fields is set.
    PaymentOTPViewModel instance = newInstance();
    PaymentOTPViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    PaymentOTPViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    // Each setter assigns one field on its own; if a provider throws, the fields set before it
    // stay set and the instance is not returned.
    PaymentOTPViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    return instance;
  }

  public static PaymentOTPViewModel_Factory create(Provider<PaymentOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new PaymentOTPViewModel_Factory(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider);
  }

  public static PaymentOTPViewModel newInstance() {
    return new PaymentOTPViewModel();
  }
}
