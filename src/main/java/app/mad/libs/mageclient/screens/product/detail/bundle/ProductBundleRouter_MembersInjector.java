/*
 * Sets the coordinator field of an existing ProductBundleRouter. The value comes from the provider
 * in injectMembers, or from the caller in the static injectCoordinator.
 * ProductBundleRouter_Factory also calls that static method after construction, and any earlier
 * coordinator on the instance is overwritten.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBundleRouter_MembersInjector
    implements MembersInjector<ProductBundleRouter> {
  private final Provider<ProductBundleCoordinator> coordinatorProvider;

  public ProductBundleRouter_MembersInjector(
      Provider<ProductBundleCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ProductBundleRouter> create(
      Provider<ProductBundleCoordinator> coordinatorProvider) {
    return new ProductBundleRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ProductBundleRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(
      ProductBundleRouter instance, ProductBundleCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
