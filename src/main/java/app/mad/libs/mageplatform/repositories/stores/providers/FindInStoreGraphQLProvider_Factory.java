/*
 * Supplies FindInStoreGraphQLProvider objects to Dagger from a Provider of ApolloClientProvider.
 * create builds the factory, and get() resolves the client provider and delegates to newInstance,
 * which runs the constructor.
 */
package app.mad.libs.mageplatform.repositories.stores.providers;

import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindInStoreGraphQLProvider_Factory implements Factory<FindInStoreGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public FindInStoreGraphQLProvider_Factory(Provider<ApolloClientProvider> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public FindInStoreGraphQLProvider get() {
    // The ApolloClientProvider is looked up on each get(), not when the factory is built, and each
    // call yields a new FindInStoreGraphQLProvider.
    return newInstance(apolloClientProvider.get());
  }

  public static FindInStoreGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new FindInStoreGraphQLProvider_Factory(apolloClientProvider);
  }

  public static FindInStoreGraphQLProvider newInstance(ApolloClientProvider apolloClientProvider) {
    return new FindInStoreGraphQLProvider(apolloClientProvider);
  }
}
