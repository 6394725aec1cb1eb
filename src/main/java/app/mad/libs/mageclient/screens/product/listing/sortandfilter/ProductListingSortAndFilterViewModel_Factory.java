/*
 * Builds ProductListingSortAndFilterViewModel objects for Dagger. The view model is first created
 * with its no-argument constructor. Its catalogUseCase field is then filled from the held provider
 * through the members injector's static setter. Because the field is set only after construction,
 * the view model's constructor cannot rely on catalogUseCase, which is still null there.
 */
package app.mad.libs.mageclient.screens.product.listing.sortandfilter;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListingSortAndFilterViewModel_Factory implements Factory<ProductListingSortAndFilterViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  public ProductListingSortAndFilterViewModel_Factory(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  @Override
  public ProductListingSortAndFilterViewModel get() {
    ProductListingSortAndFilterViewModel instance = newInstance();
    // The provider is asked once per get() call.
    ProductListingSortAndFilterViewModel_MembersInjector.injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    return instance;
  }

  public static ProductListingSortAndFilterViewModel_Factory create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new ProductListingSortAndFilterViewModel_Factory(
        catalogUseCaseProvider);
  }

  public static ProductListingSortAndFilterViewModel newInstance() {
    return new ProductListingSortAndFilterViewModel();
  }
}
