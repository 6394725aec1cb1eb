/*
 * Builds OrderDetailsCoordinator objects. get() constructs one with the no-argument constructor
 * and then assigns its routerService through OrderDetailsCoordinator_MembersInjector, the same
 * pattern used for the orders list coordinator.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsCoordinator_Factory implements Factory<OrderDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public OrderDetailsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public OrderDetailsCoordinator get() {
    OrderDetailsCoordinator instance = newInstance();
    // The router service comes from the provider at call time, after the constructor has already
    // run.
    OrderDetailsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static OrderDetailsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new OrderDetailsCoordinator_Factory(routerServiceProvider);
  }

  /**
   * newInstance skips injection, so a coordinator made this way has no routerService assigned
   * until something injects it.
   */
  public static OrderDetailsCoordinator newInstance() {
    return new OrderDetailsCoordinator();
  }
}
