/*
 * Produces a SearchRepository that PlatformModule builds from the PlatformConfig alone. get()
 * pulls the config from its Provider on each call and passes it, with the held module, to the
 * static helper, which enforces a non-null result.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.PlatformConfig;
import app.mad.libs.mageplatform.repositories.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesSearchRepositoryFactory implements Factory<SearchRepository> {
  private final PlatformModule module;

  /**
   * The only dependency, resolved lazily in get().
   */
  private final Provider<PlatformConfig> platformConfigProvider;

  public PlatformModule_ProvidesSearchRepositoryFactory(PlatformModule module,
      Provider<PlatformConfig> platformConfigProvider) {
    this.module = module;
    this.platformConfigProvider = platformConfigProvider;
  }

  @Override
  public SearchRepository get() {
    // The config is fetched again on every call, so a config Provider that returns fresh objects
    // yields repositories built on different configs.
    return providesSearchRepository(module, platformConfigProvider.get());
  }

  public static PlatformModule_ProvidesSearchRepositoryFactory create(PlatformModule module,
      Provider<PlatformConfig> platformConfigProvider) {
    return new PlatformModule_ProvidesSearchRepositoryFactory(module, platformConfigProvider);
  }

  public static SearchRepository providesSearchRepository(PlatformModule instance,
      PlatformConfig platformConfig) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchRepository(platformConfig));
  }
}
