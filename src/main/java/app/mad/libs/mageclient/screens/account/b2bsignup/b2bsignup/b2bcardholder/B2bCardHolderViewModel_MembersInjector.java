/*
 * Sets the six dependency fields of a B2bCardHolderViewModel that already exists. injectMembers
 * asks each stored provider once, in the order router, validation, B2B use case, analytics,
 * connectivity, customers use case, and writes the results. The static inject methods each set a
 * single field from a given value, which lets the view model factory reuse them after building an
 * instance. Because the fields are written directly, they cannot be private in the view model.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bCardHolderViewModel_MembersInjector implements MembersInjector<B2bCardHolderViewModel> {
  private final Provider<B2bCardHolderRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public B2bCardHolderViewModel_MembersInjector(Provider<B2bCardHolderRouter> routerProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.validationProvider = validationProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.connectivityProvider = connectivityProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  /**
   * Returns the injector typed as the Dagger MembersInjector interface, taking the providers in
   * the same order as the constructor.
   */
  public static MembersInjector<B2bCardHolderViewModel> create(
      Provider<B2bCardHolderRouter> routerProvider, Provider<ValidationUseCase> validationProvider,
      Provider<B2BUseCase> b2bUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new B2bCardHolderViewModel_MembersInjector(routerProvider, validationProvider, b2bUseCaseProvider, analyticsServiceProvider, connectivityProvider, customersUseCaseProvider);
  }

  @Override
  public void injectMembers(B2bCardHolderViewModel instance) {
    // Each provider's get runs here, once per call, so calling injectMembers again on the same
    // view model can replace every dependency with fresh values.
    injectRouter(instance, routerProvider.get());
    injectValidation(instance, validationProvider.get());
    injectB2bUseCase(instance, b2bUseCaseProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
  }

  /**
   * Overwrites any router already set; a null argument is stored as it is.
   */
  public static void injectRouter(B2bCardHolderViewModel instance, B2bCardHolderRouter router) {
    instance.router = router;
  }

  public static void injectValidation(B2bCardHolderViewModel instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectB2bUseCase(B2bCardHolderViewModel instance, B2BUseCase b2bUseCase) {
    instance.b2bUseCase = b2bUseCase;
  }

  public static void injectAnalyticsService(B2bCardHolderViewModel instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectConnectivity(B2bCardHolderViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectCustomersUseCase(B2bCardHolderViewModel instance,
      CustomersUseCase customersUseCase) {
    // This is the last of the six setters that injectMembers calls. Each one writes exactly one
    // field and returns nothing.
    instance.customersUseCase = customersUseCase;
  }
}
