/*
 * Fills the router, b2BUseCase and connectivity fields of a B2bMyOrderListsViewModel that already
 * exists. injectMembers takes one value from each held provider and hands it to the matching
 * static setter. B2bMyOrderListsViewModel_Factory calls the same setters after constructing the
 * view model, so the field writes are kept in this class for both paths.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bMyOrderListsViewModel_MembersInjector implements MembersInjector<B2bMyOrderListsViewModel> {
  private final Provider<B2bMyOrderListsRouter> routerProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bMyOrderListsViewModel_MembersInjector(Provider<B2bMyOrderListsRouter> routerProvider,
      Provider<B2BUseCase> b2BUseCaseProvider, Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2BUseCaseProvider = b2BUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<B2bMyOrderListsViewModel> create(
      Provider<B2bMyOrderListsRouter> routerProvider, Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bMyOrderListsViewModel_MembersInjector(routerProvider, b2BUseCaseProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(B2bMyOrderListsViewModel instance) {
    // Each of the three providers is called once per injectMembers call, router first and
    // connectivity last.
    injectRouter(instance, routerProvider.get());
    injectB2BUseCase(instance, b2BUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(B2bMyOrderListsViewModel instance, B2bMyOrderListsRouter router) {
    // Each setter writes its field directly with no null check, replacing any value already there.
    instance.router = router;
  }

  public static void injectB2BUseCase(B2bMyOrderListsViewModel instance, B2BUseCase b2BUseCase) {
    instance.b2BUseCase = b2BUseCase;
  }

  public static void injectConnectivity(B2bMyOrderListsViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
