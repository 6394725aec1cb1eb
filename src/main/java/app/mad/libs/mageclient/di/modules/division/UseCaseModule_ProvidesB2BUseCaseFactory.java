/*
 * Produces the B2BUseCase from UseCaseModule for Dagger, with get() and the static method sharing
 * one null-checked path.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.B2BUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesB2BUseCaseFactory implements Factory<B2BUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesB2BUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public B2BUseCase get() {
    // Asks the module on every call; nothing is memoized in this factory.
    return providesB2BUseCase(module);
  }

  public static UseCaseModule_ProvidesB2BUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesB2BUseCaseFactory(module);
  }

  public static B2BUseCase providesB2BUseCase(UseCaseModule instance) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesB2BUseCase());
  }
}
