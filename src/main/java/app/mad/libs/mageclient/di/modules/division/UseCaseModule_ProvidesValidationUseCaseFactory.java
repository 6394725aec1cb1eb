/*
 * Supplies a ValidationUseCase for Dagger from the held UseCaseModule. The static helper holds the
 * whole logic so a caller with a module can get the value without building a factory.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesValidationUseCaseFactory implements Factory<ValidationUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesValidationUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public ValidationUseCase get() {
    return providesValidationUseCase(module);
  }

  public static UseCaseModule_ProvidesValidationUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesValidationUseCaseFactory(module);
  }

  public static ValidationUseCase providesValidationUseCase(UseCaseModule instance) {
    // The module method runs on every call, and a null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesValidationUseCase());
  }
}
