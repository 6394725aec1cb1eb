/*
 * Exposes UseCaseModule's PayInStoreUseCase to Dagger; get() delegates to the static helper, which
 * invokes the module and enforces a non-null result.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.PayInStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesPayInStoreUseCaseFactory implements Factory<PayInStoreUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesPayInStoreUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public PayInStoreUseCase get() {
    // Runs the module method on every request, with no instance cached in this factory.
    return providesPayInStoreUseCase(module);
  }

  public static UseCaseModule_ProvidesPayInStoreUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesPayInStoreUseCaseFactory(module);
  }

  public static PayInStoreUseCase providesPayInStoreUseCase(UseCaseModule instance) {
    // A null result is turned into NullPointerException before reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesPayInStoreUseCase());
  }
}
