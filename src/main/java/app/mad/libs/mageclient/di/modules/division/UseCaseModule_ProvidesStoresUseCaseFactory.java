/*
 * Supplies a StoresUseCase for Dagger by forwarding each get to
 * UseCaseModule.providesStoresUseCase. This class keeps no cached result between calls.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.StoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesStoresUseCaseFactory implements Factory<StoresUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesStoresUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public StoresUseCase get() {
    return providesStoresUseCase(module);
  }

  public static UseCaseModule_ProvidesStoresUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesStoresUseCaseFactory(module);
  }

  public static StoresUseCase providesStoresUseCase(UseCaseModule instance) {
    // A null result from the module method is rejected here with an exception rather than passed
    // on to the code that depends on the use case.
    return Preconditions.checkNotNullFromProvides(instance.providesStoresUseCase());
  }
}
