/*
 * Provides the MrpMoneyUseCase from UseCaseModule as a Dagger factory, routing get() through a
 * static method that calls the module and rejects null.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesMRPMoneyUseCaseFactory implements Factory<MrpMoneyUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesMRPMoneyUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public MrpMoneyUseCase get() {
    // Each get() triggers a new module call, so sharing depends on scoping elsewhere.
    return providesMRPMoneyUseCase(module);
  }

  public static UseCaseModule_ProvidesMRPMoneyUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesMRPMoneyUseCaseFactory(module);
  }

  public static MrpMoneyUseCase providesMRPMoneyUseCase(UseCaseModule instance) {
    // NullPointerException if the module produces null.
    return Preconditions.checkNotNullFromProvides(instance.providesMRPMoneyUseCase());
  }
}
