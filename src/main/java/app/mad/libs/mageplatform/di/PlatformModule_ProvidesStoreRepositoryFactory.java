/*
 * Supplies a StoresRepository through the module method providesStoreRepository, whose name is
 * singular while the returned type is plural. The only input is an ApolloClientProvider, which
 * get() resolves on each call. The static helper calls the module and throws on a null result.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.stores.StoresRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesStoreRepositoryFactory implements Factory<StoresRepository> {
  private final PlatformModule module;

  /**
   * Resolved at get() time, not stored as an instance, so the factory can be created before the
   * client provider exists.
   */
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesStoreRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public StoresRepository get() {
    // Each call resolves the client provider and then invokes the module method once.
    return providesStoreRepository(module, apolloClientProvider.get());
  }

  public static PlatformModule_ProvidesStoreRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesStoreRepositoryFactory(module, apolloClientProvider);
  }

  public static StoresRepository providesStoreRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    // checkNotNullFromProvides turns a null repository into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreRepository(apolloClientProvider));
  }
}
