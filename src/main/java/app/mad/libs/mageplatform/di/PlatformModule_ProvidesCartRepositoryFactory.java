/*
 * Supplies a CartRepository built from an ApolloClientProvider and a NostoClient, passed to
 * PlatformModule.providesCartRepository. Both are pulled from their providers on each get() call.
 * No result is cached here, so repeated calls return whatever the module gives each time, and a
 * null return becomes a NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.cart.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.renlenia.com.nosto.NostoClient;

public final class PlatformModule_ProvidesCartRepositoryFactory implements Factory<CartRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  /**
   * Resolved after the Apollo client provider in get(), because Java evaluates call arguments left
   * to right.
   */
  private final Provider<NostoClient> nostoClientProvider;

  public PlatformModule_ProvidesCartRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider, Provider<NostoClient> nostoClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.nostoClientProvider = nostoClientProvider;
  }

  @Override
  public CartRepository get() {
    return providesCartRepository(module, apolloClientProvider.get(), nostoClientProvider.get());
  }

  public static PlatformModule_ProvidesCartRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider,
      Provider<NostoClient> nostoClientProvider) {
    return new PlatformModule_ProvidesCartRepositoryFactory(module, apolloClientProvider, nostoClientProvider);
  }

  /**
   * Can be called directly with dependencies that are already resolved, bypassing the stored
   * providers.
   */
  public static CartRepository providesCartRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider, NostoClient nostoClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesCartRepository(apolloClientProvider, nostoClient));
  }
}
