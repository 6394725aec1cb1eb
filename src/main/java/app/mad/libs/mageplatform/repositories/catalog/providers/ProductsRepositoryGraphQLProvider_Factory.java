/*
 * Produces ProductsRepositoryGraphQLProvider objects for Dagger, wiring in the
 * ApolloClientProvider and NostoClient from their providers. get() resolves the two providers and
 * passes the results to newInstance. create is the static entry that stores the providers, and
 * newInstance builds the object from values already in hand.
 */
package app.mad.libs.mageplatform.repositories.catalog.providers;

import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import za.renlenia.com.nosto.NostoClient;

public final class ProductsRepositoryGraphQLProvider_Factory implements Factory<ProductsRepositoryGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  private final Provider<NostoClient> nostoClientProvider;

  public ProductsRepositoryGraphQLProvider_Factory(
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<NostoClient> nostoClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.nostoClientProvider = nostoClientProvider;
  }

  @Override
  public ProductsRepositoryGraphQLProvider get() {
    // No caching happens here: a new object is built on every call, with the Apollo provider
    // resolved before the NostoClient provider.
    return newInstance(apolloClientProvider.get(), nostoClientProvider.get());
  }

  public static ProductsRepositoryGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<NostoClient> nostoClientProvider) {
    return new ProductsRepositoryGraphQLProvider_Factory(apolloClientProvider, nostoClientProvider);
  }

  public static ProductsRepositoryGraphQLProvider newInstance(ApolloClientProvider apolloClientProvider,
      NostoClient nostoClient) {
    return new ProductsRepositoryGraphQLProvider(apolloClientProvider, nostoClient);
  }
}
