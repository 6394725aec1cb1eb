/*
 * Sets the coordinator field of an existing ProductScannerRouter. The value comes from the held
 * provider in injectMembers, or from the caller in the static injectCoordinator, which is the path
 * ProductScannerRouter_Factory uses after construction.
 */
package app.mad.libs.mageclient.shared.camera.productscanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductScannerRouter_MembersInjector
        implements MembersInjector<ProductScannerRouter> {
    private final Provider<ProductScannerCoordinator> coordinatorProvider;

    public ProductScannerRouter_MembersInjector(
            Provider<ProductScannerCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    public static MembersInjector<ProductScannerRouter> create(
            Provider<ProductScannerCoordinator> coordinatorProvider) {
        return new ProductScannerRouter_MembersInjector(coordinatorProvider);
    }

    @Override
    public void injectMembers(ProductScannerRouter instance) {
        injectCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * Plain field assignment with no null check; if it runs more than once, the last call wins.
     */
    public static void injectCoordinator(ProductScannerRouter instance,
            ProductScannerCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
