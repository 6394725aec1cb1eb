/*
 * Supplies a CatalogUseCase to a DivisionalCatalogUseCaseProvider after that object exists. The
 * stored Provider yields a value inside injectMembers, and the static injectCatalogUseCase assigns
 * it to the target's field.
 */
package app.mad.libs.mageclient.service.catalog;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionalCatalogUseCaseProvider_MembersInjector implements MembersInjector<DivisionalCatalogUseCaseProvider> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  public DivisionalCatalogUseCaseProvider_MembersInjector(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<DivisionalCatalogUseCaseProvider> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new DivisionalCatalogUseCaseProvider_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(DivisionalCatalogUseCaseProvider instance) {
    // Provider.get() is called once per call here, so whether repeated injections share one
    // CatalogUseCase depends on how that provider is scoped.
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(DivisionalCatalogUseCaseProvider instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}
