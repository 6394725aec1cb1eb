/*
 * Supplies StoresGraphQLProvider objects to Dagger from a Provider of ApolloClientProvider, going
 * from create to get() to newInstance.
 */
package app.mad.libs.mageplatform.repositories.stores.providers;

import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoresGraphQLProvider_Factory implements Factory<StoresGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public StoresGraphQLProvider_Factory(Provider<ApolloClientProvider> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public StoresGraphQLProvider get() {
    return newInstance(apolloClientProvider.get());
  }

  public static StoresGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new StoresGraphQLProvider_Factory(apolloClientProvider);
  }

  /**
   * Static entry for a caller that already holds an ApolloClientProvider; it skips the Provider
   * and just calls the constructor with the given value.
   */
  public static StoresGraphQLProvider newInstance(ApolloClientProvider apolloClientProvider) {
    return new StoresGraphQLProvider(apolloClientProvider);
  }
}
