/*
 * Sets the routerService field on an ExtendedOrderDetailsCoordinator that has already been built.
 * Callers can use injectMembers, which draws the value from the stored provider, or the static
 * injectRouterService, which the coordinator factory calls right after construction. Both paths
 * end in the same assignment.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedOrderDetailsCoordinator_MembersInjector implements MembersInjector<ExtendedOrderDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ExtendedOrderDetailsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ExtendedOrderDetailsCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new ExtendedOrderDetailsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ExtendedOrderDetailsCoordinator instance) {
    // The provider is queried on each call, so injecting the same coordinator twice can replace
    // its router service with a different instance.
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package; it overwrites
   * any earlier value and does not check for null.
   */
  public static void injectRouterService(ExtendedOrderDetailsCoordinator instance,
      RouterService routerService) {
    instance.routerService = routerService;
  }
}
