/*
 * Creates a ScanToPayOTPCompletionViewModel with its transaction router, connectivity use case and
 * pay-in-store use case set. get constructs the object with its no-argument constructor, then asks
 * each stored Provider once and writes the three fields through the static setters of
 * ScanToPayOTPCompletionViewModel_MembersInjector. The router type comes from the transaction
 * package, not the scanner router used by ScanToPayOTPViewModel_Factory.
 */
package app.mad.libs.mageclient.screens.scantopay.otp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ScanToPayOTPCompletionViewModel_Factory implements Factory<ScanToPayOTPCompletionViewModel> {
  private final Provider<ScanToPayTransactionRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  public ScanToPayOTPCompletionViewModel_Factory(
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
  }

  @Override
  public ScanToPayOTPCompletionViewModel get() {
    // Constructor code runs before router, connectivity and payInStoreUseCase are assigned, so it
    // must not read them.
    ScanToPayOTPCompletionViewModel instance = newInstance();
    ScanToPayOTPCompletionViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ScanToPayOTPCompletionViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    ScanToPayOTPCompletionViewModel_MembersInjector.injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
    return instance;
  }

  public static ScanToPayOTPCompletionViewModel_Factory create(
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    return new ScanToPayOTPCompletionViewModel_Factory(routerProvider, connectivityProvider, payInStoreUseCaseProvider);
  }

  /**
   * Returns an instance with none of the three fields set.
   */
  public static ScanToPayOTPCompletionViewModel newInstance() {
    return new ScanToPayOTPCompletionViewModel();
  }
}
