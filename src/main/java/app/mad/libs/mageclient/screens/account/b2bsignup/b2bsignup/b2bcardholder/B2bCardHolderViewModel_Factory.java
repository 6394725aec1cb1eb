/*
 * Produces B2bCardHolderViewModel objects. get builds one with the no-argument constructor, then
 * fills its six dependencies (the router and the validation, B2B, analytics, connectivity and
 * customers use cases) by asking each provider once and handing each result to the view model
 * members injector. The router in turn needs a coordinator, and the coordinator needs a router
 * service, so a single get can pull a whole chain of objects when those providers are the
 * factories in this package.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bCardHolderViewModel_Factory implements Factory<B2bCardHolderViewModel> {
  private final Provider<B2bCardHolderRouter> routerProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * All six providers are only stored here and are queried only in get, so nothing is fetched when
   * the factory is built.
   */
  public B2bCardHolderViewModel_Factory(Provider<B2bCardHolderRouter> routerProvider,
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

  @Override
  public B2bCardHolderViewModel get() {
    B2bCardHolderViewModel instance = newInstance();
    // Fields are set in a fixed order, router first and customers use case last. The view model's
    // constructor runs before any of them, so it cannot rely on any injected dependency.
    B2bCardHolderViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bCardHolderViewModel_MembersInjector.injectValidation(instance, validationProvider.get());
    B2bCardHolderViewModel_MembersInjector.injectB2bUseCase(instance, b2bUseCaseProvider.get());
    B2bCardHolderViewModel_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    B2bCardHolderViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    B2bCardHolderViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    return instance;
  }

  public static B2bCardHolderViewModel_Factory create(
      Provider<B2bCardHolderRouter> routerProvider, Provider<ValidationUseCase> validationProvider,
      Provider<B2BUseCase> b2bUseCaseProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    // The arguments are passed in the same order the constructor declares them. Swapping two
    // providers of different types would not compile, so the order is checked by the types.
    return new B2bCardHolderViewModel_Factory(routerProvider, validationProvider, b2bUseCaseProvider, analyticsServiceProvider, connectivityProvider, customersUseCaseProvider);
  }

  /**
   * Builds a bare view model with no dependencies set. A caller that uses this directly must set
   * all six fields itself, for example through the members injector's static methods.
   */
  public static B2bCardHolderViewModel newInstance() {
    return new B2bCardHolderViewModel();
  }
}
