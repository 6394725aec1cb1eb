/*
 * Assigns the router, customers use case and connectivity use case fields of a MyOrdersViewModel.
 * injectMembers pulls one value from each stored provider. MyOrdersViewModel_Factory instead calls
 * the three static inject methods after it has constructed the view model. Both routes write the
 * same fields in the same order.
 */
package app.mad.libs.mageclient.screens.account.myorders;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyOrdersViewModel_MembersInjector implements MembersInjector<MyOrdersViewModel> {
  private final Provider<MyOrdersRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MyOrdersViewModel_MembersInjector(Provider<MyOrdersRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<MyOrdersViewModel> create(Provider<MyOrdersRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new MyOrdersViewModel_MembersInjector(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(MyOrdersViewModel instance) {
    // The order is router, then customers use case, then connectivity. Each provider is called
    // once per injection, and an exception from one leaves the later fields unset while the
    // earlier ones are already written.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(MyOrdersViewModel instance, MyOrdersRouter router) {
    // These are direct field writes, so router, customersUseCase and connectivity must be
    // accessible from this package.
    instance.router = router;
  }

  public static void injectCustomersUseCase(MyOrdersViewModel instance,
      CustomersUseCase customersUseCase) {
    // The value is stored without any null check.
    instance.customersUseCase = customersUseCase;
  }

  public static void injectConnectivity(MyOrdersViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
