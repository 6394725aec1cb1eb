/*
 * Builds a ProductOptionViewModel by running its no-argument constructor in newInstance, then
 * setting catalogUseCase through the members injector inside get. The factory holds only the
 * provider, and each get call yields a new view model with a use case fetched at that moment.
 */
package app.mad.libs.mageclient.screens.product.detail.options;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOptionViewModel_Factory implements Factory<ProductOptionViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  public ProductOptionViewModel_Factory(Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  @Override
  public ProductOptionViewModel get() {
    ProductOptionViewModel instance = newInstance();
    // Injection happens after construction, so the constructor cannot use the catalog use case,
    // because the field is still unset at that point.
    ProductOptionViewModel_MembersInjector.injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    return instance;
  }

  public static ProductOptionViewModel_Factory create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new ProductOptionViewModel_Factory(catalogUseCaseProvider);
  }

  public static ProductOptionViewModel newInstance() {
    return new ProductOptionViewModel();
  }
}
