/*
 * Injects the router and two use cases into a ScanToPayViewModel that already exists. The
 * constructor and create() store the three providers. injectMembers resolves each one and passes
 * the result to a static setter. ScanToPayViewModel_Factory calls the same setters after it builds
 * the instance, so both paths assign the fields in the same order.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner;

import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanToPayViewModel_MembersInjector implements MembersInjector<ScanToPayViewModel> {
  private final Provider<ScanToPayRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

  public ScanToPayViewModel_MembersInjector(Provider<ScanToPayRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
  }

  public static MembersInjector<ScanToPayViewModel> create(
      Provider<ScanToPayRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<PayInStoreUseCase> payInStoreUseCaseProvider) {
    return new ScanToPayViewModel_MembersInjector(routerProvider, customersUseCaseProvider, payInStoreUseCaseProvider);
  }

  @Override
  public void injectMembers(ScanToPayViewModel instance) {
    // Each provider is resolved just before its field is set, so a failure in a later provider
    // leaves the earlier fields already assigned.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectPayInStoreUseCase(instance, payInStoreUseCaseProvider.get());
  }

  public static void injectRouter(ScanToPayViewModel instance, ScanToPayRouter router) {
    // Each setter writes one non-private field directly and does no validation.
    instance.router = router;
  }

  public static void injectCustomersUseCase(ScanToPayViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectPayInStoreUseCase(ScanToPayViewModel instance,
      PayInStoreUseCase payInStoreUseCase) {
    instance.payInStoreUseCase = payInStoreUseCase;
  }
}
