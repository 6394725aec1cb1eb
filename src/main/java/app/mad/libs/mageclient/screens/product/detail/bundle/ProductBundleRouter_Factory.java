/*
 * Creates ProductBundleRouter objects and gives each one the ProductBundleCoordinator returned by
 * the held provider, assigned through ProductBundleRouter_MembersInjector.injectCoordinator.
 * Whether routers share one coordinator depends on what the provider returns; this factory asks it
 * once per get call.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductBundleRouter_Factory implements Factory<ProductBundleRouter> {
  private final Provider<ProductBundleCoordinator> coordinatorProvider;

  public ProductBundleRouter_Factory(Provider<ProductBundleCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ProductBundleRouter get() {
    ProductBundleRouter instance = newInstance();
    ProductBundleRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ProductBundleRouter_Factory create(
      Provider<ProductBundleCoordinator> coordinatorProvider) {
    return new ProductBundleRouter_Factory(coordinatorProvider);
  }

  public static ProductBundleRouter newInstance() {
    return new ProductBundleRouter();
  }
}
