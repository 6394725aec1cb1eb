/*
 * Injects the router and the catalog, connectivity and customers use cases into an existing
 * ProductDetailViewModel.ProductDetailViewModelProvider. injectMembers takes one value from each
 * of the four providers and calls the four static setters. The matching factory calls the same
 * setters right after construction, so both paths assign the fields in the same order. Each setter
 * is a plain field assignment with no checks, so a null passed in is stored as is.
 */
package app.mad.libs.mageclient.screens.product.detail;

import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector implements MembersInjector<ProductDetailViewModel.ProductDetailViewModelProvider> {
  /**
   * Providers are held rather than values, so values are fetched when injection happens, not when
   * this injector is built.
   */
  private final Provider<ProductDetailRouter> routerProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  public ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector(
      Provider<ProductDetailRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  public static MembersInjector<ProductDetailViewModel.ProductDetailViewModelProvider> create(
      Provider<ProductDetailRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector(routerProvider, catalogUseCaseProvider, connectivityUseCaseProvider, customersUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductDetailViewModel.ProductDetailViewModelProvider instance) {
    // Calling this again on the same instance overwrites all four fields with whatever the
    // providers return then.
    injectRouter(instance, routerProvider.get());
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
  }

  public static void injectRouter(ProductDetailViewModel.ProductDetailViewModelProvider instance,
      ProductDetailRouter router) {
    // Assigns the nested class's field directly, so that field must stay reachable from this class
    // in the same package; making it private breaks these setters.
    instance.router = router;
  }

  public static void injectCatalogUseCase(
      ProductDetailViewModel.ProductDetailViewModelProvider instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }

  public static void injectConnectivityUseCase(
      ProductDetailViewModel.ProductDetailViewModelProvider instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  public static void injectCustomersUseCase(
      ProductDetailViewModel.ProductDetailViewModelProvider instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }
}
