/*
 * Supplies a GiftRegistryRepository by resolving an ApolloClientProvider and passing it to
 * PlatformModule.providesGiftRegistryRepository. Resolution happens on each get() call with no
 * caching. The static helper rejects a null return with a NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.giftregistry.GiftRegistryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesGiftRegistryRepositoryFactory implements Factory<GiftRegistryRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesGiftRegistryRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Each call resolves the provider anew, so a fresh repository may be returned every time unless
   * the module or the caller caches it.
   */
  @Override
  public GiftRegistryRepository get() {
    return providesGiftRegistryRepository(module, apolloClientProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the module and provider without resolving either.
   */
  public static PlatformModule_ProvidesGiftRegistryRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesGiftRegistryRepositoryFactory(module, apolloClientProvider);
  }

  public static GiftRegistryRepository providesGiftRegistryRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesGiftRegistryRepository(apolloClientProvider));
  }
}
