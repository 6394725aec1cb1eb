/*
 * Sets the router, connectivity, MrpMoney and pay-in-store fields of an existing
 * ScanToPayOTPViewModel. injectMembers draws one value from each of the four stored Providers in
 * that order and passes it to the matching static setter. ScanToPayOTPViewModel_Factory calls the
 * same setters right after construction, so both paths fill the same four fields.
 */
package app.mad.libs.mageclient.screens.scantopay.otp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ScanToPayOTPViewModel_MembersInjector implements MembersInjector<ScanToPayOTPViewModel> {
  /**
   * This Provider yields the scanner package's ScanToPayRouter, unlike the completion view model,
   * which takes ScanToPayTransactionRouter.
   */
  private final Provider<ScanToPayRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  public ScanToPayOTPViewModel_MembersInjector(
      Provider<ScanToPayRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
  }

  public static MembersInjector<ScanToPayOTPViewModel> create(
      Provider<ScanToPayRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    return new ScanToPayOTPViewModel_MembersInjector(routerProvider, connectivityProvider, mrpMoneyUseCaseProvider, payInStoreUseCaseProvider);
  }

  @Override
  public void injectMembers(ScanToPayOTPViewModel instance) {
    // Unlike the factory, this works on an object the caller already holds, so a get that throws
    // part way leaves the fields before it set and the rest unchanged.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
  }

  /**
   * Each setter is a bare field assignment with no null check, so the view model's fields must be
   * visible within this package.
   */
  public static void injectRouter(ScanToPayOTPViewModel instance, ScanToPayRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(ScanToPayOTPViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectMrpMoneyUseCase(ScanToPayOTPViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectPayInStoreUseCase(ScanToPayOTPViewModel instance,
      PayInStoreUseCase payInStoreUseCase) {
    instance.payInStoreUseCase = payInStoreUseCase;
  }
}
