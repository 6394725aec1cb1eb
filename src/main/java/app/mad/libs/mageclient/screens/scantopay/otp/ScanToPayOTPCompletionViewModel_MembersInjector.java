/*
 * Sets the router, connectivity and pay-in-store fields of an existing
 * ScanToPayOTPCompletionViewModel. injectMembers draws one value from each stored Provider, router
 * first and pay-in-store last, and passes each to its static setter.
 * ScanToPayOTPCompletionViewModel_Factory calls those same setters right after constructing the
 * object, so both ways of filling the view model go through the three setters below.
 */
package app.mad.libs.mageclient.screens.scantopay.otp;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ScanToPayOTPCompletionViewModel_MembersInjector implements MembersInjector<ScanToPayOTPCompletionViewModel> {
  private final Provider<ScanToPayTransactionRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  public ScanToPayOTPCompletionViewModel_MembersInjector(
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
  }

  public static MembersInjector<ScanToPayOTPCompletionViewModel> create(
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    return new ScanToPayOTPCompletionViewModel_MembersInjector(routerProvider, connectivityProvider, payInStoreUseCaseProvider);
  }

  @Override
  public void injectMembers(ScanToPayOTPCompletionViewModel instance) {
    // Each get happens in the order shown, so an exception from a later Provider leaves the
    // earlier fields already assigned.
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
  }

  /**
   * Setters do a plain field write with no null check, so the view model's fields must be
   * reachable from this package and end up null if a Provider returns null.
   */
  public static void injectRouter(ScanToPayOTPCompletionViewModel instance,
      ScanToPayTransactionRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(ScanToPayOTPCompletionViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectPayInStoreUseCase(ScanToPayOTPCompletionViewModel instance,
      PayInStoreUseCase payInStoreUseCase) {
    instance.payInStoreUseCase = payInStoreUseCase;
  }
}
