/*
 * Builds a WishListCoordinator for Dagger by calling its no-argument constructor and then writing
 * the RouterService taken from the held provider into the new object through the members injector.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListCoordinator_Factory implements Factory<WishListCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public WishListCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public WishListCoordinator get() {
    // The object exists before injection, so the WishListCoordinator constructor runs while
    // routerService is still unset.
    WishListCoordinator instance = newInstance();
    WishListCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    return instance;
  }

  public static WishListCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
    return new WishListCoordinator_Factory(routerServiceProvider);
  }

  /** Proxies {@link WishListCoordinator#WishListCoordinator()}. */
  public static WishListCoordinator newInstance() {
    return new WishListCoordinator();
  }
}
