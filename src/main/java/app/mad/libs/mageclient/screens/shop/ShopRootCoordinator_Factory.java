/*
 * Builds ShopRootCoordinator objects for Dagger: get() creates a bare instance with the
 * no-argument constructor, then sets its routerService field, so each call yields a new
 * coordinator.
 */
package app.mad.libs.mageclient.screens.shop;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRootCoordinator_Factory implements Factory<ShopRootCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public ShopRootCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public ShopRootCoordinator get() {
    ShopRootCoordinator instance = newInstance();
    // The RouterService is requested from the provider on every get() call and is written through
    // the injector's static setter before the coordinator is returned.
    ShopRootCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static ShopRootCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new ShopRootCoordinator_Factory(routerServiceProvider);
  }

  public static ShopRootCoordinator newInstance() {
    return new ShopRootCoordinator();
  }
}
