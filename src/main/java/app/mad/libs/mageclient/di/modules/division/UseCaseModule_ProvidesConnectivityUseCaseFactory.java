/*
 * Exposes UseCaseModule's ConnectivityUseCase to Dagger; get() hands off to the static method,
 * which calls the module and refuses a null result.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesConnectivityUseCaseFactory implements Factory<ConnectivityUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesConnectivityUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityUseCase get() {
    // Evaluated afresh on every request, so any sharing of the instance depends on the module or
    // component.
    return providesConnectivityUseCase(module);
  }

  public static UseCaseModule_ProvidesConnectivityUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesConnectivityUseCaseFactory(module);
  }

  public static ConnectivityUseCase providesConnectivityUseCase(UseCaseModule instance) {
    // NullPointerException is raised if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityUseCase());
  }
}
