/*
 * Sets the coordinator field on a ProductListingRouter that already exists. injectMembers takes
 * one ProductListingCoordinator from the stored provider per call and writes it with the static
 * injectCoordinator. The router factory also calls injectCoordinator right after it builds a
 * router.
 */
package app.mad.libs.mageclient.screens.product.listing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingRouter_MembersInjector implements MembersInjector<ProductListingRouter> {
  private final Provider<ProductListingCoordinator> coordinatorProvider;

  public ProductListingRouter_MembersInjector(
      Provider<ProductListingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ProductListingRouter> create(
      Provider<ProductListingCoordinator> coordinatorProvider) {
    return new ProductListingRouter_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ProductListingRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ProductListingRouter instance,
      ProductListingCoordinator coordinator) {
    // Replaces any coordinator already held; the field must be visible from this package.
    instance.coordinator = coordinator;
  }
}
