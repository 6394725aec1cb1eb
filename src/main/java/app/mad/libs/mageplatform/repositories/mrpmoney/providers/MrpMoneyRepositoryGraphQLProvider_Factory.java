/*
 * Creates MrpMoneyRepositoryGraphQLProvider objects for Dagger from a single ApolloClientProvider
 * provider. The factory stores the provider at construction. get() resolves it on each call and
 * passes the value to newInstance, which calls the constructor.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers;

import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrpMoneyRepositoryGraphQLProvider_Factory implements Factory<MrpMoneyRepositoryGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public MrpMoneyRepositoryGraphQLProvider_Factory(
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public MrpMoneyRepositoryGraphQLProvider get() {
    return newInstance(apolloClientProvider.get());
  }

  public static MrpMoneyRepositoryGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new MrpMoneyRepositoryGraphQLProvider_Factory(apolloClientProvider);
  }

  /**
   * Static path that skips the provider, for callers that already have an ApolloClientProvider;
   * get() also routes through here.
   */
  public static MrpMoneyRepositoryGraphQLProvider newInstance(
      ApolloClientProvider apolloClientProvider) {
    return new MrpMoneyRepositoryGraphQLProvider(apolloClientProvider);
  }
}
