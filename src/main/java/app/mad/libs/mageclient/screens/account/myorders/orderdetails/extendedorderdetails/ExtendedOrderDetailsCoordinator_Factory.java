/*
 * Creates ExtendedOrderDetailsCoordinator objects for Dagger in two steps: it calls the
 * no-argument constructor, then sets the routerService field through the coordinator's members
 * injector. The RouterService comes from the provider passed in at creation, and get() asks that
 * provider again on every call.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedOrderDetailsCoordinator_Factory implements Factory<ExtendedOrderDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ExtendedOrderDetailsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ExtendedOrderDetailsCoordinator get() {
    // Construction and field setting are separate steps, so the coordinator is built without its
    // router service until the next statement runs.
    ExtendedOrderDetailsCoordinator instance = newInstance();
    // Whether each coordinator gets its own RouterService or shares one depends only on how the
    // provider is bound, not on this class.
    ExtendedOrderDetailsCoordinator_MembersInjector.injectRouterService(
        instance, routerServiceProvider.get());
    return instance;
  }

  public static ExtendedOrderDetailsCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new ExtendedOrderDetailsCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Returns a coordinator whose routerService field has not been set, leaving it as the
   * constructor leaves it.
   */
  public static ExtendedOrderDetailsCoordinator newInstance() {
    return new ExtendedOrderDetailsCoordinator();
  }
}
