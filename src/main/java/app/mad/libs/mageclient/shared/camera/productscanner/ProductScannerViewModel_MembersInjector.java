/*
 * Fills the two injected fields of an existing ProductScannerViewModel,
 * divisionalProductSearchService and router. injectMembers reads each held provider once and
 * assigns the values in that order. The two static methods each set a single field from a
 * caller-supplied value, and ProductScannerViewModel_Factory calls them after building the view
 * model.
 */
package app.mad.libs.mageclient.shared.camera.productscanner;

import app.mad.libs.mageclient.service.catalog.DivisionalProductSearchService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductScannerViewModel_MembersInjector implements MembersInjector<ProductScannerViewModel> {
  private final Provider<DivisionalProductSearchService> divisionalProductSearchServiceProvider;

  private final Provider<ProductScannerRouter> routerProvider;

  public ProductScannerViewModel_MembersInjector(
      Provider<DivisionalProductSearchService> divisionalProductSearchServiceProvider,
      Provider<ProductScannerRouter> routerProvider) {
    this.divisionalProductSearchServiceProvider = divisionalProductSearchServiceProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProductScannerViewModel> create(
      Provider<DivisionalProductSearchService> divisionalProductSearchServiceProvider,
      Provider<ProductScannerRouter> routerProvider) {
    return new ProductScannerViewModel_MembersInjector(divisionalProductSearchServiceProvider, routerProvider);
  }

  @Override
  public void injectMembers(ProductScannerViewModel instance) {
    // The search service is set before the router. If the router provider then throws, the view
    // model keeps the new search service but its router field stays as it was.
    injectDivisionalProductSearchService(instance, divisionalProductSearchServiceProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectDivisionalProductSearchService(ProductScannerViewModel instance,
      DivisionalProductSearchService divisionalProductSearchService) {
    instance.divisionalProductSearchService = divisionalProductSearchService;
  }

  public static void injectRouter(ProductScannerViewModel instance, ProductScannerRouter router) {
    instance.router = router;
  }
}
