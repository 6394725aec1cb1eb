/*
 * Makes DeepLinkingGraphQLProvider objects for Dagger from a single ApolloClientProvider provider.
 * get() resolves that provider and passes the result to newInstance, which calls the constructor.
 * create and the public constructor both just store the provider.
 */
package app.mad.libs.mageplatform.repositories.deeplinking;

import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkingGraphQLProvider_Factory implements Factory<DeepLinkingGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public DeepLinkingGraphQLProvider_Factory(Provider<ApolloClientProvider> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DeepLinkingGraphQLProvider get() {
    // A new DeepLinkingGraphQLProvider is built on every call.
    return newInstance(apolloClientProvider.get());
  }

  public static DeepLinkingGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new DeepLinkingGraphQLProvider_Factory(apolloClientProvider);
  }

  public static DeepLinkingGraphQLProvider newInstance(ApolloClientProvider apolloClientProvider) {
    return new DeepLinkingGraphQLProvider(apolloClientProvider);
  }
}
