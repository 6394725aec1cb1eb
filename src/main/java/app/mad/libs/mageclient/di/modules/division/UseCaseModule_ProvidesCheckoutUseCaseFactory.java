/*
 * Supplies the CheckoutUseCase from UseCaseModule as a Dagger factory, using a static helper so
 * both get() and outside callers get the same null check.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.CheckoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesCheckoutUseCaseFactory implements Factory<CheckoutUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesCheckoutUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public CheckoutUseCase get() {
    // Calls into the module each time instead of keeping a result.
    return providesCheckoutUseCase(module);
  }

  public static UseCaseModule_ProvidesCheckoutUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesCheckoutUseCaseFactory(module);
  }

  public static CheckoutUseCase providesCheckoutUseCase(UseCaseModule instance) {
    // A null checkout use case produces NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCheckoutUseCase());
  }
}
