/*
 * Builds a ProductListingRouter with its no-argument constructor, then sets its coordinator field
 * through the router's members injector. Each get call asks coordinatorProvider for a coordinator,
 * so whether routers share one depends on how that provider is bound.
 */
package app.mad.libs.mageclient.screens.product.listing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListingRouter_Factory implements Factory<ProductListingRouter> {
  private final Provider<ProductListingCoordinator> coordinatorProvider;

  public ProductListingRouter_Factory(Provider<ProductListingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ProductListingRouter get() {
    ProductListingRouter instance = newInstance();
    // The coordinator is set after construction, so the router's constructor cannot use it.
    ProductListingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ProductListingRouter_Factory create(
      Provider<ProductListingCoordinator> coordinatorProvider) {
    return new ProductListingRouter_Factory(coordinatorProvider);
  }

  public static ProductListingRouter newInstance() {
    return new ProductListingRouter();
  }
}
