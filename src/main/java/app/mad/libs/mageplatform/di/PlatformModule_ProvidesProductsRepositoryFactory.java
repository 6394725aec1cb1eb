/*
 * Builds a ProductsRepository through PlatformModule from two dependencies, an
 * ApolloClientProvider and a NostoClient. Each get() resolves both Providers and hands the results
 * to the static helper. The helper calls the module method and fails on null, so the module
 * decides how the repository combines the two sources.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.catalog.ProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.renlenia.com.nosto.NostoClient;

public final class PlatformModule_ProvidesProductsRepositoryFactory implements Factory<ProductsRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  /**
   * Kept as a Provider, not an instance, so the NostoClient is obtained at get() time rather than
   * when the factory is built.
   */
  private final Provider<NostoClient> nostoClientProvider;

  public PlatformModule_ProvidesProductsRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider, Provider<NostoClient> nostoClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.nostoClientProvider = nostoClientProvider;
  }

  @Override
  public ProductsRepository get() {
    // Java evaluates arguments left to right, so the Apollo provider is resolved before the Nosto
    // client on every call. Whether either object is shared between calls depends on what those
    // Providers return.
    return providesProductsRepository(module, apolloClientProvider.get(), nostoClientProvider.get());
  }

  public static PlatformModule_ProvidesProductsRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider, Provider<NostoClient> nostoClientProvider) {
    return new PlatformModule_ProvidesProductsRepositoryFactory(module, apolloClientProvider, nostoClientProvider);
  }

  public static ProductsRepository providesProductsRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider, NostoClient nostoClient) {
    // Throws a NullPointerException if providesProductsRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsRepository(apolloClientProvider, nostoClient));
  }
}
