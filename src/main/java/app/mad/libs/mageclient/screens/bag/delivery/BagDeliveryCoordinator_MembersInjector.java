/*
 * Supplies the RouterService field of an existing BagDeliveryCoordinator from a stored provider;
 * the static injectRouterService does the same assignment, and BagDeliveryCoordinator_Factory
 * calls it right after construction.
 */
package app.mad.libs.mageclient.screens.bag.delivery;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDeliveryCoordinator_MembersInjector implements MembersInjector<BagDeliveryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagDeliveryCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<BagDeliveryCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new BagDeliveryCoordinator_MembersInjector(routerServiceProvider);
  }

  /**
   * Fetches a value from the provider on every call and overwrites any RouterService already set.
   */
  @Override
  public void injectMembers(BagDeliveryCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(
      BagDeliveryCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}
