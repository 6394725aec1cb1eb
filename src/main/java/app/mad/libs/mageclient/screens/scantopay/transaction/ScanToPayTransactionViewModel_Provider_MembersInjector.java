/*
 * Injects four dependencies into a ScanToPayTransactionViewModel.Provider that already exists: an
 * MrpMoneyUseCase, a PayInStoreUseCase, a ScanToPayTransactionRouter and a ConnectivityUseCase.
 * The constructor and create() store one javax.inject.Provider for each. injectMembers resolves
 * them in that order and hands every value to its own static setter.
 * ScanToPayTransactionViewModel_Provider_Factory calls the same four setters after constructing
 * the instance, so both paths fill the same fields.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayTransactionViewModel_Provider_MembersInjector implements MembersInjector<ScanToPayTransactionViewModel.Provider> {
  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  private final Provider<ScanToPayTransactionRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ScanToPayTransactionViewModel_Provider_MembersInjector(
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider,
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<ScanToPayTransactionViewModel.Provider> create(
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider,
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    // create() returns the MembersInjector interface type, so callers depend only on injectMembers
    // and not on this class.
    return new ScanToPayTransactionViewModel_Provider_MembersInjector(mrpMoneyUseCaseProvider, payInStoreUseCaseProvider, routerProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(ScanToPayTransactionViewModel.Provider instance) {
    // Resolving and assigning alternate field by field, so an exception from a later provider
    // leaves the earlier fields already set on the instance.
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectMrpMoneyUseCase(ScanToPayTransactionViewModel.Provider instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    // Each of the four setters writes one non-private field and nothing else, and a null argument
    // is stored as it is.
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectPayInStoreUseCase(ScanToPayTransactionViewModel.Provider instance,
      PayInStoreUseCase payInStoreUseCase) {
    instance.payInStoreUseCase = payInStoreUseCase;
  }

  public static void injectRouter(ScanToPayTransactionViewModel.Provider instance,
      ScanToPayTransactionRouter router) {
    instance.router = router;
  }

  public static void injectConnectivity(ScanToPayTransactionViewModel.Provider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
