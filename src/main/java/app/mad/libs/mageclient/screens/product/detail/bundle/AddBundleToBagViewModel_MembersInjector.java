/*
 * Sets the catalog use case, carts use case and router on an existing AddBundleToBagViewModel.
 * injectMembers reads the three providers captured at construction. The static setters are shared
 * with AddBundleToBagViewModel_Factory, which calls them right after creating an object.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBundleToBagViewModel_MembersInjector
    implements MembersInjector<AddBundleToBagViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ProductBundleRouter> routerProvider;

  public AddBundleToBagViewModel_MembersInjector(
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ProductBundleRouter> routerProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<AddBundleToBagViewModel> create(
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ProductBundleRouter> routerProvider) {
    return new AddBundleToBagViewModel_MembersInjector(
        catalogUseCaseProvider, cartsUseCaseProvider, routerProvider);
  }

  /**
   * Order is catalog, carts, router. Each provider is read once per call, and earlier values on
   * the instance are overwritten.
   */
  @Override
  public void injectMembers(AddBundleToBagViewModel instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Direct field write with no checks, so a null argument is stored as null. The fields must not
   * be private for these writes to compile from this class.
   */
  public static void injectCatalogUseCase(
      AddBundleToBagViewModel instance, CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }

  public static void injectCartsUseCase(
      AddBundleToBagViewModel instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectRouter(
      AddBundleToBagViewModel instance, ProductBundleRouter router) {
    instance.router = router;
  }
}
