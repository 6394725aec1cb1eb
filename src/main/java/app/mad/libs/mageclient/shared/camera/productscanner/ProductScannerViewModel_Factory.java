/*
 * Builds ProductScannerViewModel objects that hold both a DivisionalProductSearchService and a
 * ProductScannerRouter. get constructs the view model empty, then sets the search service and then
 * the router through ProductScannerViewModel_MembersInjector, with one lookup on each provider.
 */
package app.mad.libs.mageclient.shared.camera.productscanner;

import app.mad.libs.mageclient.service.catalog.DivisionalProductSearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductScannerViewModel_Factory implements Factory<ProductScannerViewModel> {
    /**
     * Kept separate from routerProvider so that each dependency is fetched by its own provider on
     * every get call.
     */
    private final Provider<DivisionalProductSearchService> divisionalProductSearchServiceProvider;

    private final Provider<ProductScannerRouter> routerProvider;

    public ProductScannerViewModel_Factory(
            Provider<DivisionalProductSearchService> divisionalProductSearchServiceProvider,
            Provider<ProductScannerRouter> routerProvider) {
        this.divisionalProductSearchServiceProvider = divisionalProductSearchServiceProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public ProductScannerViewModel get() {
        // Both provider get calls happen after construction. If either throws, the exception
        // propagates, the partly built view model is dropped and nothing is returned.
        ProductScannerViewModel instance = newInstance();
        ProductScannerViewModel_MembersInjector.injectDivisionalProductSearchService(instance, divisionalProductSearchServiceProvider.get());
        ProductScannerViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
        return instance;
    }

    public static ProductScannerViewModel_Factory create(
            Provider<DivisionalProductSearchService> divisionalProductSearchServiceProvider,
            Provider<ProductScannerRouter> routerProvider) {
        return new ProductScannerViewModel_Factory(divisionalProductSearchServiceProvider, routerProvider);
    }

    public static ProductScannerViewModel newInstance() {
        return new ProductScannerViewModel();
    }
}
