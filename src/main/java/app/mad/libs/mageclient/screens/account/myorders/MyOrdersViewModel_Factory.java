/*
 * Produces a new MyOrdersViewModel on each get(). It builds the object with the no-argument
 * constructor, then assigns router, customersUseCase and connectivity in that order through
 * MyOrdersViewModel_MembersInjector. The three providers are kept for the factory's lifetime and
 * asked again on every call. Whether that yields new dependencies or shared ones depends on how
 * each provider is bound.
 */
package app.mad.libs.mageclient.screens.account.myorders;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyOrdersViewModel_Factory implements Factory<MyOrdersViewModel> {
  private final Provider<MyOrdersRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public MyOrdersViewModel_Factory(Provider<MyOrdersRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public MyOrdersViewModel get() {
    MyOrdersViewModel instance = newInstance();
    // The instance is returned only after all three assignments succeed, so if any provider
    // throws, the caller never receives a partly filled view model.
    MyOrdersViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    MyOrdersViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    MyOrdersViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static MyOrdersViewModel_Factory create(Provider<MyOrdersRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    // create only stores the providers without calling them, so no dependency is resolved until
    // get() runs.
    return new MyOrdersViewModel_Factory(routerProvider, customersUseCaseProvider, connectivityProvider);
  }

  public static MyOrdersViewModel newInstance() {
    return new MyOrdersViewModel();
  }
}
