/*
 * Supplies a DeepLinkingRepository by resolving an ApolloClientProvider and passing it to
 * PlatformModule.providesDeepLinkingRepository. get() does this on every call with no caching. The
 * static helper throws a NullPointerException if the module returns null.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.deeplinking.DeepLinkingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesDeepLinkingRepositoryFactory implements Factory<DeepLinkingRepository> {
  private final PlatformModule module;

  /**
   * Stored rather than resolved at construction, so the client provider is fetched only when a
   * repository is requested.
   */
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesDeepLinkingRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DeepLinkingRepository get() {
    return providesDeepLinkingRepository(module, apolloClientProvider.get());
  }

  public static PlatformModule_ProvidesDeepLinkingRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesDeepLinkingRepositoryFactory(module, apolloClientProvider);
  }

  /**
   * Usable with a ready ApolloClientProvider when no Provider wrapper is at hand.
   */
  public static DeepLinkingRepository providesDeepLinkingRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeepLinkingRepository(apolloClientProvider));
  }
}
