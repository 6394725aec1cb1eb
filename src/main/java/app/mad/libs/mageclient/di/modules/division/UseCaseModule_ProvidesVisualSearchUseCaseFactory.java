/*
 * Supplies a VisualSearchUseCase for Dagger by delegating to the module's
 * providesVisualSearchUseCase. The create method and the constructor are interchangeable ways to
 * bind a module instance.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.VisualSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesVisualSearchUseCaseFactory implements Factory<VisualSearchUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesVisualSearchUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public VisualSearchUseCase get() {
    return providesVisualSearchUseCase(module);
  }

  public static UseCaseModule_ProvidesVisualSearchUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesVisualSearchUseCaseFactory(module);
  }

  public static VisualSearchUseCase providesVisualSearchUseCase(UseCaseModule instance) {
    // Each call asks the module again and throws if it returns null, so the result is never null
    // and is not stored here.
    return Preconditions.checkNotNullFromProvides(instance.providesVisualSearchUseCase());
  }
}
