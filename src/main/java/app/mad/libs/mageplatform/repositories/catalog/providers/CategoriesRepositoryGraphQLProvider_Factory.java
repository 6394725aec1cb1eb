/*
 * Creates CategoriesRepositoryGraphQLProvider objects for Dagger from an ApolloClientProvider and
 * a PlatformConfig. The factory keeps the two providers, and get() resolves both and forwards them
 * to newInstance. newInstance calls the constructor with them in that same order.
 */
package app.mad.libs.mageplatform.repositories.catalog.providers;

import app.mad.libs.mageplatform.PlatformConfig;
import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesRepositoryGraphQLProvider_Factory implements Factory<CategoriesRepositoryGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  private final Provider<PlatformConfig> platformConfigProvider;

  public CategoriesRepositoryGraphQLProvider_Factory(
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<PlatformConfig> platformConfigProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.platformConfigProvider = platformConfigProvider;
  }

  @Override
  public CategoriesRepositoryGraphQLProvider get() {
    // Both providers are asked for a value on every call, so each get() yields a separate object
    // even when the dependencies it receives are shared.
    return newInstance(apolloClientProvider.get(), platformConfigProvider.get());
  }

  public static CategoriesRepositoryGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<PlatformConfig> platformConfigProvider) {
    return new CategoriesRepositoryGraphQLProvider_Factory(apolloClientProvider, platformConfigProvider);
  }

  public static CategoriesRepositoryGraphQLProvider newInstance(ApolloClientProvider apolloClientProvider,
      PlatformConfig platformConfig) {
    return new CategoriesRepositoryGraphQLProvider(apolloClientProvider, platformConfig);
  }
}
