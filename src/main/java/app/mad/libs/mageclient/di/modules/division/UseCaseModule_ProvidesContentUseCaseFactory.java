/*
 * Provides the ContentUseCase from UseCaseModule, with get() delegating to a static, null-checking
 * helper.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.ContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesContentUseCaseFactory implements Factory<ContentUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesContentUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public ContentUseCase get() {
    // Invokes the module on each call; the factory itself keeps no instance.
    return providesContentUseCase(module);
  }

  public static UseCaseModule_ProvidesContentUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesContentUseCaseFactory(module);
  }

  public static ContentUseCase providesContentUseCase(UseCaseModule instance) {
    // A null result from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesContentUseCase());
  }
}
