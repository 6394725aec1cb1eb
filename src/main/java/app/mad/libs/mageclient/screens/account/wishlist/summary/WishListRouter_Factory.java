/*
 * Builds a WishListRouter for Dagger by running its no-argument constructor and then setting its
 * coordinator field with a WishListCoordinator drawn from the held provider, via the router's
 * members injector.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WishListRouter_Factory implements Factory<WishListRouter> {
  private final Provider<WishListCoordinator> coordinatorProvider;

  public WishListRouter_Factory(Provider<WishListCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public WishListRouter get() {
    WishListRouter instance = newInstance();
    // The provider is asked again on every get, so each router gets whatever that binding hands
    // out then.
    WishListRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static WishListRouter_Factory create(Provider<WishListCoordinator> coordinatorProvider) {
    return new WishListRouter_Factory(coordinatorProvider);
  }

  /** Proxies {@link WishListRouter#WishListRouter()}. */
  public static WishListRouter newInstance() {
    return new WishListRouter();
  }
}
