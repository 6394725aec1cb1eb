/*
 * Builds BagDeliveryCoordinator objects in two steps: newInstance calls the no-argument
 * constructor, then get fills the routerService field through the static setter of
 * BagDeliveryCoordinator_MembersInjector.
 */
package app.mad.libs.mageclient.screens.bag.delivery;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagDeliveryCoordinator_Factory implements Factory<BagDeliveryCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public BagDeliveryCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  /**
   * Each call yields a new coordinator and asks the provider for a RouterService again, so
   * repeated calls share a RouterService only if the provider does.
   */
  @Override
  public BagDeliveryCoordinator get() {
    BagDeliveryCoordinator instance = newInstance();
    BagDeliveryCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static BagDeliveryCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider) {
    return new BagDeliveryCoordinator_Factory(routerServiceProvider);
  }

  public static BagDeliveryCoordinator newInstance() {
    return new BagDeliveryCoordinator();
  }
}
