/*
 * Assigns a WishListCoordinator to the coordinator field of an already constructed WishListRouter,
 * either pulled from the held provider in injectMembers or passed directly to the static
 * injectCoordinator.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListRouter_MembersInjector implements MembersInjector<WishListRouter> {
  private final Provider<WishListCoordinator> coordinatorProvider;

  public WishListRouter_MembersInjector(Provider<WishListCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<WishListRouter> create(
      Provider<WishListCoordinator> coordinatorProvider) {
    return new WishListRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(WishListRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(
      WishListRouter instance, WishListCoordinator coordinator) {
    // Plain field assignment from outside the class, so coordinator must be at least
    // package-visible; a null argument is stored unchanged.
    instance.coordinator = coordinator;
  }
}
