/*
 * Builds B2bCardDeliveryViewModel objects for Dagger. get() creates the view model with its
 * no-argument constructor, then sets five fields (router, customer, stores, B2B and connectivity
 * use cases) through the view model's members injector. The router provider in turn yields a
 * router carrying a coordinator, so one get() call can build the whole router and coordinator
 * chain.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bCardDeliveryViewModel_Factory implements Factory<B2bCardDeliveryViewModel> {
  /**
   * Each provider is asked for a value once per get() call; the factory itself keeps none of the
   * objects it builds.
   */
  private final Provider<B2bCardDeliveryRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<StoresUseCase> storesUseCaseProvider;

  private final Provider<B2BUseCase> b2bUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bCardDeliveryViewModel_Factory(Provider<B2bCardDeliveryRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.storesUseCaseProvider = storesUseCaseProvider;
    this.b2bUseCaseProvider = b2bUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public B2bCardDeliveryViewModel get() {
    // The constructor receives none of the five dependencies, so the view model should not be used
    // until every injector call below has run.
    B2bCardDeliveryViewModel instance = newInstance();
    B2bCardDeliveryViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bCardDeliveryViewModel_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    B2bCardDeliveryViewModel_MembersInjector.injectStoresUseCase(instance, storesUseCaseProvider.get());
    B2bCardDeliveryViewModel_MembersInjector.injectB2bUseCase(instance, b2bUseCaseProvider.get());
    B2bCardDeliveryViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static B2bCardDeliveryViewModel_Factory create(
      Provider<B2bCardDeliveryRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<StoresUseCase> storesUseCaseProvider,
      Provider<B2BUseCase> b2bUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bCardDeliveryViewModel_Factory(routerProvider, customerUseCaseProvider, storesUseCaseProvider, b2bUseCaseProvider, connectivityProvider);
  }

  /**
   * Bare constructor call with no fields set; code calling this directly must inject all five
   * fields itself.
   */
  public static B2bCardDeliveryViewModel newInstance() {
    return new B2bCardDeliveryViewModel();
  }
}
