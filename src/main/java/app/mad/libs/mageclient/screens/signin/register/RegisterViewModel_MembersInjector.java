/*
 * Injects the six fields of a RegisterViewModel that already exists. The constructor and create()
 * only store providers. injectMembers asks each provider for one value and passes it to the
 * matching static setter, which assigns the field directly. RegisterViewModel_Factory calls those
 * same static setters after constructing a view model, so both paths leave the instance in the
 * same state and fill fields in the same order.
 */
package app.mad.libs.mageclient.screens.signin.register;

import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<RegisterRouter> routerProvider;

  public RegisterViewModel_MembersInjector(Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customersProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RegisterRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.validationProvider = validationProvider;
    this.customersProvider = customersProvider;
    this.biometricsUseCaseProvider = biometricsUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RegisterViewModel> create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customersProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RegisterRouter> routerProvider) {
    return new RegisterViewModel_MembersInjector(connectivityProvider, validationProvider, customersProvider, biometricsUseCaseProvider, analyticsServiceProvider, routerProvider);
  }

  @Override
  public void injectMembers(RegisterViewModel instance) {
    injectConnectivity(instance, connectivityProvider.get());
    injectValidation(instance, validationProvider.get());
    injectCustomers(instance, customersProvider.get());
    injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The setters take values that are already resolved, rather than providers, so the factory can
   * reuse them after calling its own providers. Each setter is a bare field write with no null
   * check.
   */
  public static void injectConnectivity(RegisterViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectValidation(RegisterViewModel instance, ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectCustomers(RegisterViewModel instance, CustomersUseCase customers) {
    instance.customers = customers;
  }

  public static void injectBiometricsUseCase(RegisterViewModel instance,
      BiometricsUseCase biometricsUseCase) {
    instance.biometricsUseCase = biometricsUseCase;
  }

  public static void injectAnalyticsService(RegisterViewModel instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * The router is assigned last on both injection paths. If an earlier provider throws, a newly
   * built instance is left with router unset.
   */
  public static void injectRouter(RegisterViewModel instance, RegisterRouter router) {
    instance.router = router;
  }
}
