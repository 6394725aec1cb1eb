/*
 * Provides a WishlistRepository that PlatformModule builds from an ApolloClientProvider and the
 * PlatformConfig. The factory keeps a Provider for each and resolves both on every get(), Apollo
 * first. It then passes them to the static helper, which invokes providesWishlistRepository and
 * converts a null result into a NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.PlatformConfig;
import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.wishlist.WishlistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesWishlistRepositoryFactory implements Factory<WishlistRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  /**
   * Second dependency, resolved after the Apollo client provider within get().
   */
  private final Provider<PlatformConfig> platformConfigProvider;

  public PlatformModule_ProvidesWishlistRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<PlatformConfig> platformConfigProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.platformConfigProvider = platformConfigProvider;
  }

  @Override
  public WishlistRepository get() {
    // Two Provider lookups per call. Whether instances are reused depends on what those Providers
    // return, not on this factory.
    return providesWishlistRepository(module, apolloClientProvider.get(), platformConfigProvider.get());
  }

  public static PlatformModule_ProvidesWishlistRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<PlatformConfig> platformConfigProvider) {
    // Only stores the three references, so building the factory has no side effects on the
    // dependencies.
    return new PlatformModule_ProvidesWishlistRepositoryFactory(module, apolloClientProvider, platformConfigProvider);
  }

  public static WishlistRepository providesWishlistRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider, PlatformConfig platformConfig) {
    // Rejects a null wishlist repository with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWishlistRepository(apolloClientProvider, platformConfig));
  }
}
