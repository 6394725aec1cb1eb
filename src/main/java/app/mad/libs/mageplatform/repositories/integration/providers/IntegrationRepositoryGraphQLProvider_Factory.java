/*
 * Builds IntegrationRepositoryGraphQLProvider objects for Dagger from one ApolloClientProvider
 * provider. create or the constructor keeps that provider, and get() resolves it and forwards the
 * value to newInstance, which calls the constructor.
 */
package app.mad.libs.mageplatform.repositories.integration.providers;

import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrationRepositoryGraphQLProvider_Factory implements Factory<IntegrationRepositoryGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public IntegrationRepositoryGraphQLProvider_Factory(
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public IntegrationRepositoryGraphQLProvider get() {
    // The provider is queried on each call, so every get() returns a distinct
    // IntegrationRepositoryGraphQLProvider. This is the type RxApolloClient_Factory takes as its
    // integration dependency.
    return newInstance(apolloClientProvider.get());
  }

  public static IntegrationRepositoryGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new IntegrationRepositoryGraphQLProvider_Factory(apolloClientProvider);
  }

  public static IntegrationRepositoryGraphQLProvider newInstance(
      ApolloClientProvider apolloClientProvider) {
    return new IntegrationRepositoryGraphQLProvider(apolloClientProvider);
  }
}
