/*
 * Binds the domain CatalogUseCase to what UseCaseModule.catalogUseCase returns for the
 * mageplatform CatalogUseCase. Each get() resolves that input from its Provider and calls the
 * static helper, which runs the module method and refuses null.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CatalogUseCaseFactory implements Factory<CatalogUseCase> {
  private final UseCaseModule module;

  /**
   * Fully qualified because the domain CatalogUseCase is imported under the same simple name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.CatalogUseCase> catalogUseCaseProvider;

  public UseCaseModule_CatalogUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CatalogUseCase> catalogUseCaseProvider) {
    this.module = module;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  @Override
  public CatalogUseCase get() {
    // Each call queries the Provider once before invoking the module.
    return catalogUseCase(module, catalogUseCaseProvider.get());
  }

  public static UseCaseModule_CatalogUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CatalogUseCase> catalogUseCaseProvider) {
    return new UseCaseModule_CatalogUseCaseFactory(module, catalogUseCaseProvider);
  }

  public static CatalogUseCase catalogUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.CatalogUseCase catalogUseCase) {
    // Throws a NullPointerException if catalogUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.catalogUseCase(catalogUseCase));
  }
}
