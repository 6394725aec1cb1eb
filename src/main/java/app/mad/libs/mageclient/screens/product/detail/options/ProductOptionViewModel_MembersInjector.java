/*
 * Sets the catalogUseCase field on a ProductOptionViewModel that already exists. injectMembers
 * pulls one CatalogUseCase from the stored provider per call and passes it to the static
 * injectCatalogUseCase. The options factory calls that static method directly after it builds a
 * new view model.
 */
package app.mad.libs.mageclient.screens.product.detail.options;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductOptionViewModel_MembersInjector implements MembersInjector<ProductOptionViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  public ProductOptionViewModel_MembersInjector(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<ProductOptionViewModel> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new ProductOptionViewModel_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductOptionViewModel instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(ProductOptionViewModel instance,
      CatalogUseCase catalogUseCase) {
    // Overwrites any earlier use case; the field must be reachable from this package for this
    // assignment to compile.
    instance.catalogUseCase = catalogUseCase;
  }
}
