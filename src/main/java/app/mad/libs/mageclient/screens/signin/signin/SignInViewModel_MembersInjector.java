/*
 * Fills the five dependency fields of an existing SignInViewModel. injectMembers takes one object
 * from each provider and passes it to the matching static setter. SignInViewModel_Factory calls
 * the same setters right after construction, so both paths write the fields the same way. Each
 * setter is a bare assignment with no checks.
 */
package app.mad.libs.mageclient.screens.signin.signin;

import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<CustomersUseCase> customersProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<BiometricsUseCase> biometricsUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SignInRouter> routerProvider;

  public SignInViewModel_MembersInjector(Provider<CustomersUseCase> customersProvider,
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

  /**
   * create() and the constructor just keep the providers, and nothing is requested until
   * injectMembers runs.
   */
  public static MembersInjector<SignInViewModel> create(
      Provider<CustomersUseCase> customersProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<BiometricsUseCase> biometricsUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SignInRouter> routerProvider) {
    return new SignInViewModel_MembersInjector(customersProvider, connectivityProvider, biometricsUseCaseProvider, analyticsServiceProvider, routerProvider);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    // The setters run in the order customers, connectivity, biometrics, analytics, router. If a
    // provider throws, the fields before it are already set and the rest keep their old values.
    injectCustomers(instance, customersProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectCustomers(SignInViewModel instance, CustomersUseCase customers) {
    // Writing customers, connectivity, biometricsUseCase, analyticsService and router directly
    // requires them to be fields of SignInViewModel accessible from this package.
    instance.customers = customers;
  }

  public static void injectConnectivity(SignInViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectBiometricsUseCase(SignInViewModel instance,
      BiometricsUseCase biometricsUseCase) {
    instance.biometricsUseCase = biometricsUseCase;
  }

  public static void injectAnalyticsService(SignInViewModel instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectRouter(SignInViewModel instance, SignInRouter router) {
    // Null is stored unchanged, and calling again replaces the earlier router.
    instance.router = router;
  }
}
