/*
 * Sets the routerService field on an OrderTrackingCoordinator that already exists. It does this
 * either from the stored provider through injectMembers or directly through injectRouterService,
 * which the coordinator factory also uses after construction.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTrackingCoordinator_MembersInjector implements MembersInjector<OrderTrackingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public OrderTrackingCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<OrderTrackingCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new OrderTrackingCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(OrderTrackingCoordinator instance) {
    // A new provider call happens each time, so reinjecting can replace the router service.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, without a null check, overwriting any prior value.
   */
  public static void injectRouterService(OrderTrackingCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
