/*
 * Creates AddBundleToBagViewModel objects with the no-argument constructor, then sets three fields
 * from held providers: the catalog use case, the carts use case and the router. The field writes
 * go through the static methods of AddBundleToBagViewModel_MembersInjector, which keeps one place
 * that knows the field names.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBundleToBagViewModel_Factory
    implements Factory<AddBundleToBagViewModel> {
  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<ProductBundleRouter> routerProvider;

  public AddBundleToBagViewModel_Factory(
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ProductBundleRouter> routerProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Each call yields a new object and asks all three providers once, in catalog, carts, router
   * order. If any provider throws, nothing is returned.
   */
  @Override
  public AddBundleToBagViewModel get() {
    AddBundleToBagViewModel instance = newInstance();
    AddBundleToBagViewModel_MembersInjector.injectCatalogUseCase(
        instance, catalogUseCaseProvider.get());
    AddBundleToBagViewModel_MembersInjector.injectCartsUseCase(
        instance, cartsUseCaseProvider.get());
    AddBundleToBagViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static AddBundleToBagViewModel_Factory create(
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<ProductBundleRouter> routerProvider) {
    return new AddBundleToBagViewModel_Factory(
        catalogUseCaseProvider, cartsUseCaseProvider, routerProvider);
  }

  /**
   * Returns an object whose three fields are still unset.
   */
  public static AddBundleToBagViewModel newInstance() {
    return new AddBundleToBagViewModel();
  }
}
