/*
 * Supplies an MrpMoneyRepository by resolving an ApolloClientProvider and passing it to
 * PlatformModule.providesMrpMoneyRepository. This class keeps no result, so each get() call
 * repeats the resolution and the module call. A null repository is rejected with a
 * NullPointerException.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesMrpMoneyRepositoryFactory implements Factory<MrpMoneyRepository> {
  private final PlatformModule module;

  private final Provider<ApolloClientProvider> apolloClientProvider;

  public PlatformModule_ProvidesMrpMoneyRepositoryFactory(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Delegates to the static helper so the null check lives in one place.
   */
  @Override
  public MrpMoneyRepository get() {
    return providesMrpMoneyRepository(module, apolloClientProvider.get());
  }

  /**
   * Stores its arguments only; nothing is resolved until get().
   */
  public static PlatformModule_ProvidesMrpMoneyRepositoryFactory create(PlatformModule module,
      Provider<ApolloClientProvider> apolloClientProvider) {
    return new PlatformModule_ProvidesMrpMoneyRepositoryFactory(module, apolloClientProvider);
  }

  public static MrpMoneyRepository providesMrpMoneyRepository(PlatformModule instance,
      ApolloClientProvider apolloClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesMrpMoneyRepository(apolloClientProvider));
  }
}
