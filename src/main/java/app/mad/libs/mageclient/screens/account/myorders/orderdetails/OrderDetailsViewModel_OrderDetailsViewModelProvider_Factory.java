/*
 * Builds OrderDetailsViewModel.OrderDetailsViewModelProvider objects, the type injected into the
 * order details view controller. Each get() constructs one with its no-argument constructor. It
 * then sets router, customerUseCase, cartsUseCase and connectivity in that order through the
 * matching members injector. Unlike the orders list view model, this one also receives a
 * CartsUseCase. No provider is called before get(), and each call asks all four providers again.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsViewModel_OrderDetailsViewModelProvider_Factory implements Factory<OrderDetailsViewModel.OrderDetailsViewModelProvider> {
  private final Provider<OrderDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public OrderDetailsViewModel_OrderDetailsViewModelProvider_Factory(
      Provider<OrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public OrderDetailsViewModel.OrderDetailsViewModelProvider get() {
    OrderDetailsViewModel.OrderDetailsViewModelProvider instance = newInstance();
    // The four assignments run in a fixed order, and the instance is returned only after all of
    // them succeed. If any provider throws, the partly filled object is dropped.
    OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static OrderDetailsViewModel_OrderDetailsViewModelProvider_Factory create(
      Provider<OrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    // create only stores the four providers, in the order the constructor takes them. Each
    // argument has a distinct type, so passing them in the wrong order does not compile.
    return new OrderDetailsViewModel_OrderDetailsViewModelProvider_Factory(routerProvider, customerUseCaseProvider, cartsUseCaseProvider, connectivityProvider);
  }

  public static OrderDetailsViewModel.OrderDetailsViewModelProvider newInstance() {
    // newInstance returns an object with none of the four fields set; only get() or the members
    // injector fills them.
    return new OrderDetailsViewModel.OrderDetailsViewModelProvider();
  }
}
