/*
 * Supplies an IntegrationRepository by resolving an ApolloClientProvider and passing it to
 * PlatformModule.providesIntegrationRepository. Every get() call repeats both steps because
 * nothing is cached. A null from the module ends in a NullPointerException rather than a null
 * injection.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.integration.IntegrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesIntegrationRepositoryFactory implements Factory<IntegrationRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesIntegrationRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Fetches the Apollo client provider first, then hands it to the static helper.
   */
  @Override
  public IntegrationRepository get() {
    return providesIntegrationRepository(module, apolloClientProvider.get());
  }

  /**
   * Creates a factory without resolving anything; the work starts at get().
   */
  public static PlatformModule_ProvidesIntegrationRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesIntegrationRepositoryFactory(module, apolloClientProvider);
  }

  public static IntegrationRepository providesIntegrationRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesIntegrationRepository(apolloClientProvider));
  }
}
