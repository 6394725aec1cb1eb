/*
 * Supplies a CustomersRepository from three dependencies: an ApolloClientProvider, an
 * RxApolloClient and a NostoClient. get() resolves them in that order and forwards them through
 * the static helper to PlatformModule.providesCustomerRepository. The helper converts a null
 * return into a NullPointerException. Nothing is cached, so every get() call reaches the module
 * again.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.network.RxApolloClient;
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.renlenia.com.nosto.NostoClient;

public final class PlatformModule_ProvidesCustomerRepositoryFactory implements Factory<CustomersRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  /**
   * Held alongside the ApolloClientProvider; both Apollo-related dependencies reach the module
   * together, and the module decides how each is used.
   */
  private final Provider<RxApolloClient> rxApolloClientProvider;

  private final Provider<NostoClient> nostoClientProvider;

  public PlatformModule_ProvidesCustomerRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<RxApolloClient> rxApolloClientProvider,
      Provider<NostoClient> nostoClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.rxApolloClientProvider = rxApolloClientProvider;
    this.nostoClientProvider = nostoClientProvider;
  }

  @Override
  public CustomersRepository get() {
    return providesCustomerRepository(module, apolloClientProvider.get(), rxApolloClientProvider.get(), nostoClientProvider.get());
  }

  /**
   * Argument order matches the constructor: Apollo client provider, then Rx client, then Nosto
   * client. Because the three types differ, swapping two providers would not compile.
   */
  public static PlatformModule_ProvidesCustomerRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<RxApolloClient> rxApolloClientProvider,
      Provider<NostoClient> nostoClientProvider) {
    return new PlatformModule_ProvidesCustomerRepositoryFactory(module, apolloClientProvider, rxApolloClientProvider, nostoClientProvider);
  }

  public static CustomersRepository providesCustomerRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider, RxApolloClient rxApolloClient,
      NostoClient nostoClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerRepository(apolloClientProvider, rxApolloClient, nostoClient));
  }
}
