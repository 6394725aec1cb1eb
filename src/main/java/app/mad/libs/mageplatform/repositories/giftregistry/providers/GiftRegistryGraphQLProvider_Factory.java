/*
 * Supplies GiftRegistryGraphQLProvider objects for Dagger, needing only an ApolloClientProvider.
 * create or the constructor stores the provider once. Each get() then resolves it and builds the
 * object through newInstance.
 */
package app.mad.libs.mageplatform.repositories.giftregistry.providers;

import app.mad.libs.mageplatform.network.ApolloClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftRegistryGraphQLProvider_Factory implements Factory<GiftRegistryGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public GiftRegistryGraphQLProvider_Factory(
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GiftRegistryGraphQLProvider get() {
    return newInstance(apolloClientProvider.get());
  }

  public static GiftRegistryGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new GiftRegistryGraphQLProvider_Factory(apolloClientProvider);
  }

  /**
   * Lets callers that already hold an ApolloClientProvider build the object directly, bypassing
   * the stored provider.
   */
  public static GiftRegistryGraphQLProvider newInstance(
      ApolloClientProvider apolloClientProvider) {
    return new GiftRegistryGraphQLProvider(apolloClientProvider);
  }
}
