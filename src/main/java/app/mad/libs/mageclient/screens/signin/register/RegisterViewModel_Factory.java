/*
 * Builds a RegisterViewModel with six collaborators: connectivity, validation, customers,
 * biometrics, analytics and the RegisterRouter. get() first constructs the view model with no
 * arguments. It then assigns each field through the static setters of
 * RegisterViewModel_MembersInjector, in the same order that the injector's injectMembers uses. The
 * providers are only stored at construction and are not called until get().
 */
package app.mad.libs.mageclient.screens.signin.register;

import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Supplies the RegisterRouter. If this provider is RegisterRouter_Factory, getting a router also
   * requests a RegisterCoordinator, which in turn requests a RouterService.
   */
  private final Provider<RegisterRouter> routerProvider;

  public RegisterViewModel_Factory(Provider<ConnectivityUseCase> connectivityProvider,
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

  @Override
  public RegisterViewModel get() {
    // At this point all six fields are still unset. The instance is complete only after the six
    // assignments below.
    RegisterViewModel instance = newInstance();
    // Each provider is asked once per get() call. If any of these calls throws, the partly
    // injected instance is never returned and the exception propagates to the caller.
    RegisterViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    RegisterViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    RegisterViewModel_MembersInjector.injectCustomers(instance, customersProvider.get());
    RegisterViewModel_MembersInjector.injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
    RegisterViewModel_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    RegisterViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static RegisterViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<CustomersUseCase> customersProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RegisterRouter> routerProvider) {
    // Static entry point for wiring the graph. It keeps the six providers without asking any of
    // them for a value.
    return new RegisterViewModel_Factory(connectivityProvider, validationProvider, customersProvider, biometricsUseCaseProvider, analyticsServiceProvider, routerProvider);
  }

  public static RegisterViewModel newInstance() {
    // Constructs the view model without injection. A caller using this directly must set the
    // fields itself, for example through the injector's static setters.
    return new RegisterViewModel();
  }
}
