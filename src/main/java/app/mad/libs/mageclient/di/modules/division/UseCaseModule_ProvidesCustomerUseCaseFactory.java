/*
 * Hands out UseCaseModule's CustomersUseCase through Dagger, with a single static path for both
 * get() and direct callers.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesCustomerUseCaseFactory implements Factory<CustomersUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesCustomerUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public CustomersUseCase get() {
    // Nothing cached: each get() runs the module method once.
    return providesCustomerUseCase(module);
  }

  public static UseCaseModule_ProvidesCustomerUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesCustomerUseCaseFactory(module);
  }

  public static CustomersUseCase providesCustomerUseCase(UseCaseModule instance) {
    // The module must not return null, or NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerUseCase());
  }
}
