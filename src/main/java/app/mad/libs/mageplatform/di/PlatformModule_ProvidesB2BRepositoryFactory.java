/*
 * Supplies a B2BRepository by taking an ApolloClientProvider from its provider and handing it to
 * PlatformModule.providesB2BRepository. Nothing is cached here, so each get() call runs the module
 * method again.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.b2b.B2BRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesB2BRepositoryFactory implements Factory<B2BRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesB2BRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public B2BRepository get() {
    return providesB2BRepository(module, apolloClientProvider.get());
  }

  /**
   * Static alternative to the constructor that only stores the module and provider, so no
   * dependency is resolved until get() runs.
   */
  public static PlatformModule_ProvidesB2BRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesB2BRepositoryFactory(module, apolloClientProvider);
  }

  /**
   * Fails with a NullPointerException when the module returns null instead of a repository.
   */
  public static B2BRepository providesB2BRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesB2BRepository(apolloClientProvider));
  }
}
