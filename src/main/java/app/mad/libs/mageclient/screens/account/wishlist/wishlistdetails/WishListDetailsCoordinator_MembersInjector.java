/*
 * Fills the routerService field of a WishListDetailsCoordinator that already exists.
 * injectMembers() asks the stored provider for a RouterService each time it runs and passes it to
 * the static injectRouterService(). The factory calls that same setter directly with a value it
 * has already fetched.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListDetailsCoordinator_MembersInjector implements MembersInjector<WishListDetailsCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public WishListDetailsCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<WishListDetailsCoordinator> create(Provider<RouterService> routerServiceProvider) {
    return new WishListDetailsCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(WishListDetailsCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  /**
   * Plain field write from the same package, so the field must stay visible to this package. The
   * argument is stored as given, with no null check.
   */
  public static void injectRouterService(WishListDetailsCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }
}
