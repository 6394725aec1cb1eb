/*
 * Creates ProductScannerCoordinator objects by calling the no-argument constructor in newInstance,
 * then setting routerService through ProductScannerCoordinator_MembersInjector. create wraps a
 * RouterService provider so that Dagger can call get on demand.
 */
package app.mad.libs.mageclient.shared.camera.productscanner;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductScannerCoordinator_Factory implements Factory<ProductScannerCoordinator> {
    private final Provider<RouterService> routerServiceProvider;

    public ProductScannerCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
        this.routerServiceProvider = routerServiceProvider;
    }

    @Override
    public ProductScannerCoordinator get() {
        // newInstance skips injection, so a caller that uses it alone gets a coordinator whose
        // routerService is still unset.
        ProductScannerCoordinator instance = newInstance();
        ProductScannerCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
        return instance;
    }

    public static ProductScannerCoordinator_Factory create(
            Provider<RouterService> routerServiceProvider) {
        return new ProductScannerCoordinator_Factory(routerServiceProvider);
    }

    public static ProductScannerCoordinator newInstance() {
        return new ProductScannerCoordinator();
    }
}
