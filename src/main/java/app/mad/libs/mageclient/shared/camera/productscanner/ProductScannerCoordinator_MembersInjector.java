/*
 * Injects a RouterService into the routerService field of a ProductScannerCoordinator after it has
 * been built. injectMembers reads the provider each time it runs, while the static
 * injectRouterService takes the value from its caller and is also used by
 * ProductScannerCoordinator_Factory.
 */
package app.mad.libs.mageclient.shared.camera.productscanner;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductScannerCoordinator_MembersInjector
        implements MembersInjector<ProductScannerCoordinator> {
    private final Provider<RouterService> routerServiceProvider;

    public ProductScannerCoordinator_MembersInjector(
            Provider<RouterService> routerServiceProvider) {
        this.routerServiceProvider = routerServiceProvider;
    }

    public static MembersInjector<ProductScannerCoordinator> create(
            Provider<RouterService> routerServiceProvider) {
        return new ProductScannerCoordinator_MembersInjector(routerServiceProvider);
    }

    /**
     * Makes one provider lookup per call, and overwrites the field rather than checking it.
     */
    @Override
    public void injectMembers(ProductScannerCoordinator instance) {
        injectRouterService(instance, routerServiceProvider.get());
    }

    public static void injectRouterService(ProductScannerCoordinator instance,
            RouterService routerService) {
        instance.routerService = routerService;
    }
}
