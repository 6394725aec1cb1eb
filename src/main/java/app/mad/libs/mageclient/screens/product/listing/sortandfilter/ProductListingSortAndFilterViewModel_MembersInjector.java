/*
 * Fills the catalogUseCase field of a ProductListingSortAndFilterViewModel that already exists.
 * There are two ways in: injectMembers asks the held provider for a value on each call, and the
 * static injectCatalogUseCase takes a value the caller already has. The view model factory uses
 * the static setter.
 */
package app.mad.libs.mageclient.screens.product.listing.sortandfilter;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingSortAndFilterViewModel_MembersInjector implements MembersInjector<ProductListingSortAndFilterViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  public ProductListingSortAndFilterViewModel_MembersInjector(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<ProductListingSortAndFilterViewModel> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new ProductListingSortAndFilterViewModel_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductListingSortAndFilterViewModel instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(
      ProductListingSortAndFilterViewModel instance, CatalogUseCase catalogUseCase) {
    // This is a plain field write with no null check. The field must be visible to this package
    // for the assignment to compile.
    instance.catalogUseCase = catalogUseCase;
  }
}
