/*
 * Exposes the domain GiftRegistryUseCase. On each get(), the mageplatform GiftRegistryUseCase is
 * taken from its provider and handed to UseCaseModule.giftRegistryUseCase, whose non-null result
 * is returned.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain GiftRegistryUseCase, which the module builds from the mageplatform GiftRegistryUseCase.
 */
public final class UseCaseModule_GiftRegistryUseCaseFactory implements Factory<GiftRegistryUseCase> {
  private final UseCaseModule module;

  /**
   * Needs its full package name because GiftRegistryUseCase alone names the imported domain type.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.GiftRegistryUseCase> giftRegistryUseCaseProvider;

  public UseCaseModule_GiftRegistryUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.GiftRegistryUseCase> giftRegistryUseCaseProvider) {
    this.module = module;
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
  }

  @Override
  public GiftRegistryUseCase get() {
    // Nothing is memoised: two calls to get() run the provider and the module method twice each.
    return giftRegistryUseCase(module, giftRegistryUseCaseProvider.get());
  }

  public static UseCaseModule_GiftRegistryUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.GiftRegistryUseCase> giftRegistryUseCaseProvider) {
    // Equivalent to the constructor; it keeps references only, so building the factory triggers no
    // provider calls.
    return new UseCaseModule_GiftRegistryUseCaseFactory(module, giftRegistryUseCaseProvider);
  }

  public static GiftRegistryUseCase giftRegistryUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.GiftRegistryUseCase giftRegistryUseCase) {
    // A null from the module method fails fast here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.giftRegistryUseCase(giftRegistryUseCase));
  }
}
