/*
 * Sets the routerService field on a ShopRootCoordinator that already exists. injectMembers pulls
 * the value from the stored provider, and the static injectRouterService does the same assignment
 * with a value the caller already holds, as the factory does.
 */
package app.mad.libs.mageclient.screens.shop;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopRootCoordinator_MembersInjector implements MembersInjector<ShopRootCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ShopRootCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<ShopRootCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new ShopRootCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(ShopRootCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(ShopRootCoordinator instance, RouterService routerService) {
    // This is a direct field write, so routerService must be reachable from this package, and the
    // value is stored as given, null included.
    instance.routerService = routerService;
  }
}
