/*
 * Supplies the domain StoresUseCase. On each get(), the mageplatform StoresUseCase from its
 * provider is passed to UseCaseModule.storesUseCase.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain StoresUseCase, which the module builds from the mageplatform StoresUseCase.
 */
public final class UseCaseModule_StoresUseCaseFactory implements Factory<StoresUseCase> {
  private final UseCaseModule module;

  /**
   * Fully qualified since the bare name StoresUseCase is the imported domain type.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.StoresUseCase> storesUseCaseProvider;

  public UseCaseModule_StoresUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.StoresUseCase> storesUseCaseProvider) {
    this.module = module;
    this.storesUseCaseProvider = storesUseCaseProvider;
  }

  @Override
  public StoresUseCase get() {
    // Both the provider and the module method run on every call, and exceptions from either pass
    // straight out.
    return storesUseCase(module, storesUseCaseProvider.get());
  }

  public static UseCaseModule_StoresUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.StoresUseCase> storesUseCaseProvider) {
    return new UseCaseModule_StoresUseCaseFactory(module, storesUseCaseProvider);
  }

  /**
   * Static so the component can call the module with a dependency it has already resolved, without
   * going through this factory.
   */
  public static StoresUseCase storesUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.StoresUseCase storesUseCase) {
    // checkNotNullFromProvides turns a null module result into an exception.
    return Preconditions.checkNotNullFromProvides(instance.storesUseCase(storesUseCase));
  }
}
