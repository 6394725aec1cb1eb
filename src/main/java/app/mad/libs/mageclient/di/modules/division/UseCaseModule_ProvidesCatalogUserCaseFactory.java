/*
 * Gives Dagger the CatalogUseCase from UseCaseModule, funnelling get() and direct calls through
 * one static method with a null check.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesCatalogUserCaseFactory implements Factory<CatalogUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesCatalogUserCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public CatalogUseCase get() {
    // No state beyond the module, so every call re-runs the provider method.
    return providesCatalogUserCase(module);
  }

  public static UseCaseModule_ProvidesCatalogUserCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesCatalogUserCaseFactory(module);
  }

  public static CatalogUseCase providesCatalogUserCase(UseCaseModule instance) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesCatalogUserCase());
  }
}
