/*
 * Builds WishListDetailsRouter objects in two steps. get() first constructs an empty router, then
 * asks the stored coordinator provider for a WishListDetailsCoordinator and sets it through the
 * router's members injector. Each get() calls the provider once.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListDetailsRouter_Factory implements Factory<WishListDetailsRouter> {
  private final Provider<WishListDetailsCoordinator> coordinatorProvider;

  public WishListDetailsRouter_Factory(Provider<WishListDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public WishListDetailsRouter get() {
    WishListDetailsRouter instance = newInstance();
    // If coordinatorProvider.get() throws, the new router is dropped and no router reaches the
    // caller.
    WishListDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static WishListDetailsRouter_Factory create(
      Provider<WishListDetailsCoordinator> coordinatorProvider) {
    return new WishListDetailsRouter_Factory(coordinatorProvider);
  }

  /**
   * Gives back a router with no coordinator set.
   */
  public static WishListDetailsRouter newInstance() {
    return new WishListDetailsRouter();
  }
}
