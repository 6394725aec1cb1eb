/*
 * Fills the router, connectivity and mrpMoneyUseCase fields of an existing PaymentOTPViewModel.
 * injectMembers pulls one value from each of the three providers and hands them to the static
 * setters in the same order the view model factory uses. The factory calls those setters directly
 * after it constructs a view model.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOTPViewModel_MembersInjector implements MembersInjector<PaymentOTPViewModel> {
  private final Provider<PaymentOTPRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public PaymentOTPViewModel_MembersInjector(Provider<PaymentOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  public static MembersInjector<PaymentOTPViewModel> create(Provider<PaymentOTPRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new PaymentOTPViewModel_MembersInjector(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider);
  }

  @Override
  public void injectMembers(PaymentOTPViewModel instance) {
    // The order is router, connectivity, then money use case; if a provider's get() throws, fields
    // set before it stay set and later fields keep their previous values.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
  }

  public static void injectRouter(PaymentOTPViewModel instance, PaymentOTPRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(PaymentOTPViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(PaymentOTPViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    // Each setter writes one field with no check, so passing null stores null.
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }
}
