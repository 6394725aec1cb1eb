/*
 * Supplies ProductDetailRouter objects: get() builds a router with its no-argument constructor,
 * then sets its coordinator field from the coordinator provider through
 * ProductDetailRouter_MembersInjector.
 */
package app.mad.libs.mageclient.screens.product.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailRouter_Factory implements Factory<ProductDetailRouter> {
  private final Provider<ProductDetailCoordinator> coordinatorProvider;

  public ProductDetailRouter_Factory(Provider<ProductDetailCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ProductDetailRouter get() {
    ProductDetailRouter instance = newInstance();
    // The coordinator is fetched on every get(), so whether routers share one coordinator depends
    // on what that provider returns.
    ProductDetailRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ProductDetailRouter_Factory create(
      Provider<ProductDetailCoordinator> coordinatorProvider) {
    return new ProductDetailRouter_Factory(coordinatorProvider);
  }

  public static ProductDetailRouter newInstance() {
    return new ProductDetailRouter();
  }
}
