/*
 * Gives an existing ProductBundleViewModel its catalog use case. injectMembers reads the provider
 * passed at construction on every call. The static injectCatalogUseCase assigns the field directly
 * without a null check and is also used by ProductBundleViewModel_Factory, so both ways of
 * building the view model set the field alike.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBundleViewModel_MembersInjector
    implements MembersInjector<ProductBundleViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  public ProductBundleViewModel_MembersInjector(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<ProductBundleViewModel> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new ProductBundleViewModel_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductBundleViewModel instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(
      ProductBundleViewModel instance, CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}
