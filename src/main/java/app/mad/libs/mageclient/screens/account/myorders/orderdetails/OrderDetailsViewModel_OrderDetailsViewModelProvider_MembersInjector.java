/*
 * Assigns four fields on an OrderDetailsViewModel.OrderDetailsViewModelProvider: router,
 * customerUseCase, cartsUseCase and connectivity. injectMembers pulls one value from each stored
 * provider and writes them in that order. The four static inject methods let
 * OrderDetailsViewModel_OrderDetailsViewModelProvider_Factory write the same fields after building
 * the object itself, so both routes set the same four fields.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector implements MembersInjector<OrderDetailsViewModel.OrderDetailsViewModelProvider> {
  private final Provider<OrderDetailsRouter> routerProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector(
      Provider<OrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    // The providers are stored, not called, so nothing is resolved until injectMembers runs.
    this.routerProvider = routerProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<OrderDetailsViewModel.OrderDetailsViewModelProvider> create(
      Provider<OrderDetailsRouter> routerProvider,
      Provider<CustomersUseCase> customerUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector(routerProvider, customerUseCaseProvider, cartsUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(OrderDetailsViewModel.OrderDetailsViewModelProvider instance) {
    // If one provider throws, the fields later in this sequence stay unset while the earlier ones
    // are already written, which leaves the object partly injected.
    injectRouter(instance, routerProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(
      OrderDetailsViewModel.OrderDetailsViewModelProvider instance, OrderDetailsRouter router) {
    // Each static method writes one field with no check, so these fields must be reachable from
    // this package, and a null value is stored unchanged.
    instance.router = router;
  }

  public static void injectCustomerUseCase(
      OrderDetailsViewModel.OrderDetailsViewModelProvider instance,
      CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }

  public static void injectCartsUseCase(
      OrderDetailsViewModel.OrderDetailsViewModelProvider instance,
      CartsUseCase cartsUseCase) {
    // cartsUseCase is the one dependency this view model has beyond those injected into the orders
    // list view model.
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectConnectivity(
      OrderDetailsViewModel.OrderDetailsViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
