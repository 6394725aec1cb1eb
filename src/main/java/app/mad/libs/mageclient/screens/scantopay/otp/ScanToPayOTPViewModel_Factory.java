/*
 * Creates a ScanToPayOTPViewModel with its scanner router, connectivity use case, MrpMoney use
 * case and pay-in-store use case set. get builds the object with the no-argument constructor, then
 * asks each of the four stored Providers once, in declaration order. It writes the results through
 * the static setters of ScanToPayOTPViewModel_MembersInjector.
 */
package app.mad.libs.mageclient.screens.scantopay.otp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ScanToPayOTPViewModel_Factory implements Factory<ScanToPayOTPViewModel> {
  private final Provider<ScanToPayRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  public ScanToPayOTPViewModel_Factory(Provider<ScanToPayRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
  }

  @Override
  public ScanToPayOTPViewModel get() {
    // Constructor code runs before any of the four fields is assigned, so it cannot read router,
    // connectivity, mrpMoneyUseCase or payInStoreUseCase.
    ScanToPayOTPViewModel instance = newInstance();
    ScanToPayOTPViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ScanToPayOTPViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    // If this or a later get throws, the instance is dropped and never returned, so callers never
    // receive a partly filled view model from this method.
    ScanToPayOTPViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    ScanToPayOTPViewModel_MembersInjector.injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
    return instance;
  }

  public static ScanToPayOTPViewModel_Factory create(Provider<ScanToPayRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    return new ScanToPayOTPViewModel_Factory(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider, payInStoreUseCaseProvider);
  }

  public static ScanToPayOTPViewModel newInstance() {
    return new ScanToPayOTPViewModel();
  }
}
