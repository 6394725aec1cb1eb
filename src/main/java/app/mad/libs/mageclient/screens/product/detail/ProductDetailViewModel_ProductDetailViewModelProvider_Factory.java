/*
 * Creates the nested ProductDetailViewModel.ProductDetailViewModelProvider and fills its four
 * dependencies: the router and the catalog, connectivity and customers use cases. get() builds an
 * empty instance with newInstance, then passes one value from each stored provider to the static
 * setters of the matching members injector. It does this in router, catalog, connectivity,
 * customers order and returns the filled object. create is the static entry point that bundles the
 * four providers into a factory.
 */
package app.mad.libs.mageclient.screens.product.detail;

import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_ProductDetailViewModelProvider_Factory implements Factory<ProductDetailViewModel.ProductDetailViewModelProvider> {
  private final Provider<ProductDetailRouter> routerProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  public ProductDetailViewModel_ProductDetailViewModelProvider_Factory(
      Provider<ProductDetailRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  @Override
  public ProductDetailViewModel.ProductDetailViewModelProvider get() {
    // Makes a new object on every get(); this factory keeps no instance between calls.
    ProductDetailViewModel.ProductDetailViewModelProvider instance = newInstance();
    // Each provider's get() runs once per call, so if the router provider builds a new router each
    // time, every view model provider gets its own router.
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    return instance;
  }

  public static ProductDetailViewModel_ProductDetailViewModelProvider_Factory create(
      Provider<ProductDetailRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new ProductDetailViewModel_ProductDetailViewModelProvider_Factory(routerProvider, catalogUseCaseProvider, connectivityUseCaseProvider, customersUseCaseProvider);
  }

  /**
   * Only constructs the object; the four fields are set afterwards, by get() or by the members
   * injector.
   */
  public static ProductDetailViewModel.ProductDetailViewModelProvider newInstance() {
    return new ProductDetailViewModel.ProductDetailViewModelProvider();
  }
}
