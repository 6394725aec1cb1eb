/*
 * Creates ExtendedOrderDetailsViewModel objects for Dagger. The view model is built with its
 * no-argument constructor, then receives a router, a CustomersUseCase and a ConnectivityUseCase
 * through the static setters of its members injector. The router factory pulls a coordinator, and
 * the coordinator factory pulls a RouterService. One get() can therefore walk the whole chain:
 * view model, router, coordinator and RouterService.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedOrderDetailsViewModel_Factory implements Factory<ExtendedOrderDetailsViewModel> {
  /**
   * Each provider below is held for the factory's lifetime and queried once per get(), never
   * cached here.
   */
  private final Provider<ExtendedOrderDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public ExtendedOrderDetailsViewModel_Factory(Provider<ExtendedOrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ExtendedOrderDetailsViewModel get() {
    ExtendedOrderDetailsViewModel instance = newInstance();
    // The three fields are set in a fixed order: router, customer use case, then connectivity. The
    // members injector's injectMembers uses the same order. If one provider throws, the fields
    // before it are already set and the view model is not returned.
    ExtendedOrderDetailsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ExtendedOrderDetailsViewModel_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    ExtendedOrderDetailsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static ExtendedOrderDetailsViewModel_Factory create(
      Provider<ExtendedOrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new ExtendedOrderDetailsViewModel_Factory(routerProvider, customerUseCaseProvider, connectivityProvider);
  }

  /**
   * Returns a view model whose three dependency fields are still as the constructor leaves them,
   * until the injector setters are called.
   */
  public static ExtendedOrderDetailsViewModel newInstance() {
    return new ExtendedOrderDetailsViewModel();
  }
}
