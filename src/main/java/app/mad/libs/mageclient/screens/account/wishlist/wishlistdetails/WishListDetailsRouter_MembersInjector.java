/*
 * Puts a WishListDetailsCoordinator into the coordinator field of an existing
 * WishListDetailsRouter. injectMembers() pulls the coordinator from the stored provider on each
 * call. The static injectCoordinator() does the raw assignment and is shared with
 * WishListDetailsRouter_Factory.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListDetailsRouter_MembersInjector implements MembersInjector<WishListDetailsRouter> {
  private final Provider<WishListDetailsCoordinator> coordinatorProvider;

  public WishListDetailsRouter_MembersInjector(Provider<WishListDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<WishListDetailsRouter> create(
      Provider<WishListDetailsCoordinator> coordinatorProvider) {
    return new WishListDetailsRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(WishListDetailsRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Overwrites whatever coordinator the router held before; the field must stay reachable from
   * this package.
   */
  public static void injectCoordinator(WishListDetailsRouter instance,
      WishListDetailsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
