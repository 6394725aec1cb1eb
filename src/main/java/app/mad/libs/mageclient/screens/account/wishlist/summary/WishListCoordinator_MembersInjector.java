/*
 * Sets the routerService field of an existing WishListCoordinator, either from the held provider
 * via injectMembers or from a caller-supplied value via the static injectRouterService, which the
 * factory also uses.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListCoordinator_MembersInjector
    implements MembersInjector<WishListCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  public WishListCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  public static MembersInjector<WishListCoordinator> create(
      Provider<RouterService> routerServiceProvider) {
    return new WishListCoordinator_MembersInjector(routerServiceProvider);
  }

  @Override
  public void injectMembers(WishListCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static void injectRouterService(
      WishListCoordinator instance, RouterService routerService) {
    // Writes the field directly from outside the class, so it must stay non-private; the value is
    // stored as given, with no null check.
    instance.routerService = routerService;
  }
}
