/*
 * Supplies an InStoreRepository to the Dagger graph by asking a held PlatformModule to build one
 * from an ApolloClientProvider. Each get() resolves the client provider from its Provider, then
 * passes it to the static helper, which calls the module and rejects a null result.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesPayInStoreRepositoryFactory implements Factory<InStoreRepository> {
  private final PlatformModule module;

  /**
   * Only resolved inside get(), so the client provider is requested only when a repository is
   * requested.
   */
  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesPayInStoreRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public InStoreRepository get() {
    return providesPayInStoreRepository(module, apolloClientProvider.get());
  }

  /**
   * Static entry point that the component can use instead of the constructor; it only wires the
   * module and the Provider, and resolves nothing yet.
   */
  public static PlatformModule_ProvidesPayInStoreRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesPayInStoreRepositoryFactory(module, apolloClientProvider);
  }

  public static InStoreRepository providesPayInStoreRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesPayInStoreRepository(apolloClientProvider));
  }
}
