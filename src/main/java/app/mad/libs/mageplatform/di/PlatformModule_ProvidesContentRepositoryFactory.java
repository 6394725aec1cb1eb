/*
 * Supplies a ContentRepository by resolving an ApolloClientProvider and passing it to
 * PlatformModule.providesContentRepository. The factory keeps only the module and provider
 * references, so all work happens lazily in get() and each call repeats it.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.content.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesContentRepositoryFactory implements Factory<ContentRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesContentRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Resolves the Apollo client provider fresh on each call before delegating to the static helper.
   */
  @Override
  public ContentRepository get() {
    return providesContentRepository(module, apolloClientProvider.get());
  }

  public static PlatformModule_ProvidesContentRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesContentRepositoryFactory(module, apolloClientProvider);
  }

  /**
   * A null from the module raises a NullPointerException instead of being injected.
   */
  public static ContentRepository providesContentRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesContentRepository(apolloClientProvider));
  }
}
