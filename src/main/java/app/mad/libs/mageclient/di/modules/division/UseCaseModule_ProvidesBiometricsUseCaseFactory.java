/*
 * Wraps UseCaseModule's biometrics use case as a Dagger factory; get() and external callers both
 * go through the static method, which calls the module and rejects null.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.BiometricsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesBiometricsUseCaseFactory implements Factory<BiometricsUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesBiometricsUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public BiometricsUseCase get() {
    // A fresh module call per get(), so scoping lives outside this class.
    return providesBiometricsUseCase(module);
  }

  public static UseCaseModule_ProvidesBiometricsUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesBiometricsUseCaseFactory(module);
  }

  public static BiometricsUseCase providesBiometricsUseCase(UseCaseModule instance) {
    // A null result is reported as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricsUseCase());
  }
}
