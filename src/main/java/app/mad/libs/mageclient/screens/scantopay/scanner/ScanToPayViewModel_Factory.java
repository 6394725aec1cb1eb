/*
 * Builds ScanToPayViewModel objects wired with a ScanToPayRouter, a CustomersUseCase and a
 * PayInStoreUseCase. get() constructs the view model with no arguments, then fills the three
 * fields one by one through the static setters of ScanToPayViewModel_MembersInjector. create() is
 * the static entry point that wraps the three providers in a new factory.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner;

import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanToPayViewModel_Factory implements Factory<ScanToPayViewModel> {
  /**
   * The providers are kept rather than resolved at construction, so dependencies are fetched only
   * when get() actually builds an instance.
   */
  private final Provider<ScanToPayRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  public ScanToPayViewModel_Factory(Provider<ScanToPayRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
  }

  @Override
  public ScanToPayViewModel get() {
    ScanToPayViewModel instance = newInstance();
    // The router is set first, then the two use cases, and the view model's fields stay unset
    // until all three lines have run.
    ScanToPayViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ScanToPayViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    ScanToPayViewModel_MembersInjector.injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
    return instance;
  }

  public static ScanToPayViewModel_Factory create(
      Provider<ScanToPayRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    return new ScanToPayViewModel_Factory(routerProvider, customersUseCaseProvider, payInStoreUseCaseProvider);
  }

  public static ScanToPayViewModel newInstance() {
    return new ScanToPayViewModel();
  }
}
