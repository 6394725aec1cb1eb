/*
 * Builds a SignInViewModel wired to customer, connectivity and biometrics use cases, an analytics
 * service and the sign-in router. get() creates the model with its empty constructor, then sets
 * each dependency through the static setters of SignInViewModel_MembersInjector, calling each
 * provider once. The constructor and create() only keep the providers, so nothing is resolved
 * until get() runs.
 */
package app.mad.libs.mageclient.screens.signin.signin;

import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * Each field holds a provider rather than a value; whether its get() returns a fresh or a shared
   * object depends on the provider's binding.
   */
  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SignInRouter> routerProvider;

  public SignInViewModel_Factory(Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SignInRouter> routerProvider) {
    this.customersProvider = customersProvider;
    this.connectivityProvider = connectivityProvider;
    this.biometricsUseCaseProvider = biometricsUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public SignInViewModel get() {
    // The injection order is customers, connectivity, biometrics, analytics, router, all after the
    // constructor returns, so the constructor cannot rely on any of these fields.
    SignInViewModel instance = newInstance();
    SignInViewModel_MembersInjector.injectCustomers(instance, customersProvider.get());
    SignInViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    SignInViewModel_MembersInjector.injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
    SignInViewModel_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    SignInViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // A provider that throws aborts get(), and the partly filled model is not returned.
    return instance;
  }

  public static SignInViewModel_Factory create(Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SignInRouter> routerProvider) {
    return new SignInViewModel_Factory(customersProvider, connectivityProvider, biometricsUseCaseProvider, analyticsServiceProvider, routerProvider);
  }

  public static SignInViewModel newInstance() {
    return new SignInViewModel();
  }
}
