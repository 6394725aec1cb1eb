/*
 * Assembles CustomersRepositoryGraphQLProvider objects for Dagger from three dependencies: an
 * ApolloClientProvider, an RxApolloClient and a NostoClient. The constructor or create stores one
 * provider per dependency. get() resolves all three and hands them to newInstance, which invokes
 * the constructor.
 */
package app.mad.libs.mageplatform.repositories.customer.providers;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.network.RxApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import za.renlenia.com.nosto.NostoClient;

public final class CustomersRepositoryGraphQLProvider_Factory implements Factory<CustomersRepositoryGraphQLProvider> {
  private final Provider<ApolloClientProvider> apolloClientProvider;

  private final Provider<RxApolloClient> rxApolloClientProvider;

  private final Provider<NostoClient> nostoClientProvider;

  public CustomersRepositoryGraphQLProvider_Factory(
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<RxApolloClient> rxApolloClientProvider,
      Provider<NostoClient> nostoClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.rxApolloClientProvider = rxApolloClientProvider;
    this.nostoClientProvider = nostoClientProvider;
  }

  @Override
  public CustomersRepositoryGraphQLProvider get() {
    // Resolves the three providers left to right on every call, so each get() creates a new
    // object. If any provider's get() throws, the exception propagates and nothing is built.
    return newInstance(apolloClientProvider.get(), rxApolloClientProvider.get(), nostoClientProvider.get());
  }

  public static CustomersRepositoryGraphQLProvider_Factory create(
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<RxApolloClient> rxApolloClientProvider,
      Provider<NostoClient> nostoClientProvider) {
    return new CustomersRepositoryGraphQLProvider_Factory(apolloClientProvider, rxApolloClientProvider, nostoClientProvider);
  }

  /**
   * Parameter order matches the constructor: Apollo client provider, then RxApolloClient, then
   * NostoClient.
   */
  public static CustomersRepositoryGraphQLProvider newInstance(ApolloClientProvider apolloClientProvider,
      RxApolloClient rxApolloClient, NostoClient nostoClient) {
    return new CustomersRepositoryGraphQLProvider(apolloClientProvider, rxApolloClient, nostoClient);
  }
}
