/*
 * Builds ScanToPayTransactionViewModel.Provider objects, the type that
 * ScanToPayTransactionViewController_MembersInjector stores in the controller. get() constructs
 * the nested Provider with no arguments. It then sets four fields in a fixed order (money use
 * case, pay-in-store use case, router, connectivity) through the static setters of
 * ScanToPayTransactionViewModel_Provider_MembersInjector. create() wraps the four dependency
 * providers in a new factory.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanToPayTransactionViewModel_Provider_Factory implements Factory<ScanToPayTransactionViewModel.Provider> {
  /**
   * The four providers are kept unresolved, and each is asked for a value only inside get(), once
   * for each instance built.
   */
  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  private final Provider<ScanToPayTransactionRouter> routerProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ScanToPayTransactionViewModel_Provider_Factory(
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider,
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
    this.routerProvider = routerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ScanToPayTransactionViewModel.Provider get() {
    // ScanToPayTransactionViewModel.Provider here is the nested class being built, not the
    // javax.inject.Provider that types the fields.
    ScanToPayTransactionViewModel.Provider instance = newInstance();
    ScanToPayTransactionViewModel_Provider_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    ScanToPayTransactionViewModel_Provider_MembersInjector.injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
    ScanToPayTransactionViewModel_Provider_MembersInjector.injectRouter(instance, routerProvider.get());
    ScanToPayTransactionViewModel_Provider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ScanToPayTransactionViewModel_Provider_Factory create(
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider,
      Provider<ScanToPayTransactionRouter> routerProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ScanToPayTransactionViewModel_Provider_Factory(mrpMoneyUseCaseProvider, payInStoreUseCaseProvider, routerProvider, connectivityProvider);
  }

  public static ScanToPayTransactionViewModel.Provider newInstance() {
    // Calls the nested static class's constructor, and the four fields stay unset when this is
    // called directly instead of through get().
    return new ScanToPayTransactionViewModel.Provider();
  }
}
