/*
 * Creates OrderTrackingCoordinator objects for Dagger: the no-argument constructor runs first,
 * then the members injector's static setter fills routerService from the stored provider. Each
 * get() asks the provider again, so sharing depends on how it is bound.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingCoordinator_Factory implements Factory<OrderTrackingCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public OrderTrackingCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public OrderTrackingCoordinator get() {
    // The coordinator exists without its router service until the following line assigns it.
    OrderTrackingCoordinator instance = newInstance();
    OrderTrackingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static OrderTrackingCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new OrderTrackingCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Returns a coordinator with routerService not yet set.
   */
  public static OrderTrackingCoordinator newInstance() {
    return new OrderTrackingCoordinator();
  }
}
