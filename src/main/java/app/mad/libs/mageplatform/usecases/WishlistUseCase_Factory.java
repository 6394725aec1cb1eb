/*
 * Creates WishlistUseCase objects by handing the wishlist repository to the constructor, reading
 * the stored provider once on each get call.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.wishlist.WishlistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistUseCase_Factory implements Factory<WishlistUseCase> {
  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  public WishlistUseCase_Factory(Provider<WishlistRepository> wishlistRepositoryProvider) {
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public WishlistUseCase get() {
    // Every call constructs a new WishlistUseCase; whether the repository is shared depends only
    // on the provider's scope.
    return newInstance(wishlistRepositoryProvider.get());
  }

  public static WishlistUseCase_Factory create(
      Provider<WishlistRepository> wishlistRepositoryProvider) {
    return new WishlistUseCase_Factory(wishlistRepositoryProvider);
  }

  /**
   * Static construction path for callers that already hold a repository and want to skip the
   * provider.
   */
  public static WishlistUseCase newInstance(WishlistRepository wishlistRepository) {
    return new WishlistUseCase(wishlistRepository);
  }
}
