/*
 * Builds ProductBundleViewModel objects. get calls the no-argument constructor, then stores a
 * CatalogUseCase from the held provider via
 * ProductBundleViewModel_MembersInjector.injectCatalogUseCase. Each get makes a new view model and
 * reads the provider once, while newInstance skips injection and leaves the field unset.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductBundleViewModel_Factory
    implements Factory<ProductBundleViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  public ProductBundleViewModel_Factory(Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  @Override
  public ProductBundleViewModel get() {
    ProductBundleViewModel instance = newInstance();
    ProductBundleViewModel_MembersInjector.injectCatalogUseCase(
        instance, catalogUseCaseProvider.get());
    return instance;
  }

  public static ProductBundleViewModel_Factory create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new ProductBundleViewModel_Factory(catalogUseCaseProvider);
  }

  public static ProductBundleViewModel newInstance() {
    return new ProductBundleViewModel();
  }
}
