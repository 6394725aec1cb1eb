/*
 * Fills the routerService field of an OrderDetailsCoordinator. injectMembers fetches the value
 * from its stored provider, while the static injectRouterService takes a value already resolved,
 * so the factory can inject without holding an injector.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsCoordinator_MembersInjector implements MembersInjector<OrderDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public OrderDetailsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<OrderDetailsCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new OrderDetailsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(OrderDetailsCoordinator instance) {
    // Calling this again replaces the earlier router service with a new provider result.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(OrderDetailsCoordinator instance,
      RouterService routerService) {
    // Plain field write: routerService must be accessible from this package, and null is not
    // rejected.
    instance.routerService = routerService;
  }
}
