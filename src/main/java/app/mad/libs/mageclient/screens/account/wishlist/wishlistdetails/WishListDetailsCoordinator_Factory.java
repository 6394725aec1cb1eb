/*
 * Builds WishListDetailsCoordinator objects: get() makes a bare coordinator with the no-argument
 * constructor, then sets its RouterService through the members injector's static setter, taking
 * the value from the stored provider on every call. create() wraps a provider in a new factory.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListDetailsCoordinator_Factory implements Factory<WishListDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public WishListDetailsCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public WishListDetailsCoordinator get() {
    // The instance is built first and filled second, so the coordinator's constructor cannot
    // depend on the router service.
    WishListDetailsCoordinator instance = newInstance();
    WishListDetailsCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static WishListDetailsCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new WishListDetailsCoordinator_Factory(routerServiceProvider);
  }

  /**
   * Returns a coordinator whose router service has not been set here; a caller using this directly
   * must inject it afterwards.
   */
  public static WishListDetailsCoordinator newInstance() {
    return new WishListDetailsCoordinator();
  }
}
