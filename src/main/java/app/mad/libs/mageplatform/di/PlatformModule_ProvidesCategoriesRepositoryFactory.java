/*
 * Supplies a CategoriesRepository that depends on an ApolloClientProvider and a PlatformConfig.
 * get() resolves both providers in that order and passes them through the static helper to
 * PlatformModule.providesCategoriesRepository. The helper throws a NullPointerException if the
 * module yields null. Nothing is cached, so each get() call may return a new repository.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.PlatformConfig;
import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.catalog.CategoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesCategoriesRepositoryFactory implements Factory<CategoriesRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  /**
   * Resolved on every get() call rather than once at construction, so a provider that returns
   * different configs affects each new repository.
   */
  private final Provider<PlatformConfig> platformConfigProvider;

  public PlatformModule_ProvidesCategoriesRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<PlatformConfig> platformConfigProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.platformConfigProvider = platformConfigProvider;
  }

  @Override
  public CategoriesRepository get() {
    return providesCategoriesRepository(module, apolloClientProvider.get(), platformConfigProvider.get());
  }

  public static PlatformModule_ProvidesCategoriesRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<PlatformConfig> platformConfigProvider) {
    return new PlatformModule_ProvidesCategoriesRepositoryFactory(module, apolloClientProvider, platformConfigProvider);
  }

  /**
   * Null checking happens here, so direct callers get the same guarantee as get().
   */
  public static CategoriesRepository providesCategoriesRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider, PlatformConfig platformConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesCategoriesRepository(apolloClientProvider, platformConfig));
  }
}
