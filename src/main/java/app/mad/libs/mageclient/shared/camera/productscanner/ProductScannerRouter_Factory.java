/*
 * Supplies ProductScannerRouter objects wired to a ProductScannerCoordinator. get builds the
 * router with newInstance, then takes a coordinator from the provider and stores it with
 * ProductScannerRouter_MembersInjector.injectCoordinator.
 */
package app.mad.libs.mageclient.shared.camera.productscanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductScannerRouter_Factory implements Factory<ProductScannerRouter> {
    /**
     * Read on every get call, so how many routers share one coordinator is decided by the
     * provider's binding, not here.
     */
    private final Provider<ProductScannerCoordinator> coordinatorProvider;

    public ProductScannerRouter_Factory(Provider<ProductScannerCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public ProductScannerRouter get() {
        ProductScannerRouter instance = newInstance();
        ProductScannerRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
        return instance;
    }

    public static ProductScannerRouter_Factory create(
            Provider<ProductScannerCoordinator> coordinatorProvider) {
        return new ProductScannerRouter_Factory(coordinatorProvider);
    }

    public static ProductScannerRouter newInstance() {
        return new ProductScannerRouter();
    }
}
