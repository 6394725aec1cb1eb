/*
 * Sets the routerService field on a B2bMyOrderListsCoordinator that already exists. injectMembers
 * fetches a RouterService from the stored provider. The static injectRouterService, which the
 * coordinator factory calls, takes the value directly.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bMyOrderListsCoordinator_MembersInjector implements MembersInjector<B2bMyOrderListsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public B2bMyOrderListsCoordinator_MembersInjector(
      Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<B2bMyOrderListsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new B2bMyOrderListsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(B2bMyOrderListsCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(B2bMyOrderListsCoordinator instance,
      RouterService routerService) {
    // Plain assignment with no checks: a null is stored as is, and a second call replaces the
    // earlier router service.
    instance.routerService = routerService;
  }
}
