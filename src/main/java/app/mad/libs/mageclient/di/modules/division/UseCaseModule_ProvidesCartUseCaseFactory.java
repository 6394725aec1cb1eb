/*
 * Provides the CartsUseCase from UseCaseModule, routing get() through a static method that
 * null-checks the module's result.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.CartsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesCartUseCaseFactory implements Factory<CartsUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesCartUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public CartsUseCase get() {
    // Each request re-invokes the module; no cached cart use case.
    return providesCartUseCase(module);
  }

  public static UseCaseModule_ProvidesCartUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesCartUseCaseFactory(module);
  }

  public static CartsUseCase providesCartUseCase(UseCaseModule instance) {
    // Rejects a null use case with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCartUseCase());
  }
}
