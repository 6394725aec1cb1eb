/*
 * Supplies a FindInStoreRepository built from an ApolloClientProvider through
 * PlatformModule.providesFindInStoreRepository. The provider is resolved inside get(), not at
 * construction. Each get() call repeats the module call because nothing is cached.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.stores.FindInStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesFindInStoreRepositoryFactory implements Factory<FindInStoreRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesFindInStoreRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * The provider's get() may build or reuse an ApolloClientProvider; this class does not control
   * which.
   */
  @Override
  public FindInStoreRepository get() {
    return providesFindInStoreRepository(module, apolloClientProvider.get());
  }

  public static PlatformModule_ProvidesFindInStoreRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesFindInStoreRepositoryFactory(module, apolloClientProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null, so callers never receive a null
   * repository.
   */
  public static FindInStoreRepository providesFindInStoreRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesFindInStoreRepository(apolloClientProvider));
  }
}
