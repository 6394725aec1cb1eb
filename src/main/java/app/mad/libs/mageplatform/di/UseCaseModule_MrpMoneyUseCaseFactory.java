/*
 * Supplies the domain MrpMoneyUseCase by resolving the mageplatform MrpMoneyUseCase from its
 * provider and passing it to UseCaseModule.mrpMoneyUseCase on every get().
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain MrpMoneyUseCase, which the module builds from the mageplatform MrpMoneyUseCase.
 */
public final class UseCaseModule_MrpMoneyUseCaseFactory implements Factory<MrpMoneyUseCase> {
  private final UseCaseModule module;

  /**
   * The full name separates the mageplatform type from the imported domain MrpMoneyUseCase.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public UseCaseModule_MrpMoneyUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.module = module;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public MrpMoneyUseCase get() {
    // The provider is resolved first, then the module method runs; a failure in either propagates
    // out of get().
    return mrpMoneyUseCase(module, mrpMoneyUseCaseProvider.get());
  }

  public static UseCaseModule_MrpMoneyUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new UseCaseModule_MrpMoneyUseCaseFactory(module, mrpMoneyUseCaseProvider);
  }

  /**
   * Static, so the Dagger component can call the module directly with an already resolved
   * dependency and skip the factory object.
   */
  public static MrpMoneyUseCase mrpMoneyUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.MrpMoneyUseCase mrpMoneyUseCase) {
    // checkNotNullFromProvides rejects a null return with an exception.
    return Preconditions.checkNotNullFromProvides(instance.mrpMoneyUseCase(mrpMoneyUseCase));
  }
}
