/*
 * Supplies UseCaseModule's GiftRegistryUseCase to Dagger, with get() and outside callers sharing
 * one static, null-checked route.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesGiftRegistryUseCaseFactory implements Factory<GiftRegistryUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesGiftRegistryUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public GiftRegistryUseCase get() {
    // The module is consulted on every call; no result is stored.
    return providesGiftRegistryUseCase(module);
  }

  public static UseCaseModule_ProvidesGiftRegistryUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesGiftRegistryUseCaseFactory(module);
  }

  public static GiftRegistryUseCase providesGiftRegistryUseCase(UseCaseModule instance) {
    // A null gift registry use case raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGiftRegistryUseCase());
  }
}
