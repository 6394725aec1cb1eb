/*
 * Builds B2bMyOrderListsViewModel objects. get() calls the no-argument constructor, fetches one
 * value from each held provider, and fills router, b2BUseCase and connectivity through the static
 * setters of B2bMyOrderListsViewModel_MembersInjector. create() only wraps the three providers, so
 * no view model exists until get() is called.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bMyOrderListsViewModel_Factory implements Factory<B2bMyOrderListsViewModel> {
  private final Provider<B2bMyOrderListsRouter> routerProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bMyOrderListsViewModel_Factory(Provider<B2bMyOrderListsRouter> routerProvider,
      Provider<B2BUseCase> b2BUseCaseProvider, Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2BUseCaseProvider = b2BUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public B2bMyOrderListsViewModel get() {
    B2bMyOrderListsViewModel instance = newInstance();
    // Fields are set in the order router, use case, connectivity. If a provider throws, the
    // exception leaves get() and the partly filled view model is dropped.
    B2bMyOrderListsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bMyOrderListsViewModel_MembersInjector.injectB2BUseCase(instance, b2BUseCaseProvider.get());
    B2bMyOrderListsViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static B2bMyOrderListsViewModel_Factory create(
      Provider<B2bMyOrderListsRouter> routerProvider, Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bMyOrderListsViewModel_Factory(routerProvider, b2BUseCaseProvider, connectivityProvider);
  }

  public static B2bMyOrderListsViewModel newInstance() {
    // The returned view model has none of its three fields set yet.
    return new B2bMyOrderListsViewModel();
  }
}
