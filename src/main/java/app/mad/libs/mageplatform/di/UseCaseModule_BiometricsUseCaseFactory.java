/*
 * Provides the domain BiometricsUseCase by handing a mageplatform BiometricUseCase, singular in
 * its name, to UseCaseModule.biometricsUseCase. get() resolves the input from its Provider each
 * time and delegates to the static helper, which checks for null.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.mageplatform.usecases.BiometricUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BiometricsUseCaseFactory implements Factory<BiometricsUseCase> {
  private final UseCaseModule module;

  /**
   * Both types have different simple names, so both can be imported and no full qualification is
   * needed.
   */
  private final Provider<BiometricUseCase> biometricUseCaseProvider;

  public UseCaseModule_BiometricsUseCaseFactory(UseCaseModule module,
      Provider<BiometricUseCase> biometricUseCaseProvider) {
    this.module = module;
    this.biometricUseCaseProvider = biometricUseCaseProvider;
  }

  @Override
  public BiometricsUseCase get() {
    // One Provider lookup and one module call per get().
    return biometricsUseCase(module, biometricUseCaseProvider.get());
  }

  public static UseCaseModule_BiometricsUseCaseFactory create(UseCaseModule module,
      Provider<BiometricUseCase> biometricUseCaseProvider) {
    return new UseCaseModule_BiometricsUseCaseFactory(module, biometricUseCaseProvider);
  }

  public static BiometricsUseCase biometricsUseCase(UseCaseModule instance,
      BiometricUseCase biometricUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.biometricsUseCase(biometricUseCase));
  }
}
