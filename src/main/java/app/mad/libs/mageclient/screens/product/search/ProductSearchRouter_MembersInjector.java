/*
 * Injects a ProductSearchCoordinator into the resultsCoordinator field of a ProductSearchRouter
 * that is already built. injectMembers takes one coordinator from the provider per call. The
 * static injectResultsCoordinator is the path ProductSearchRouter_Factory uses once it has already
 * fetched the value.
 */
package app.mad.libs.mageclient.screens.product.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchRouter_MembersInjector implements MembersInjector<ProductSearchRouter> {
  private final Provider<ProductSearchCoordinator> resultsCoordinatorProvider;

  public ProductSearchRouter_MembersInjector(
      Provider<ProductSearchCoordinator> resultsCoordinatorProvider) {
    this.resultsCoordinatorProvider = resultsCoordinatorProvider;
  }

  public static MembersInjector<ProductSearchRouter> create(
      Provider<ProductSearchCoordinator> resultsCoordinatorProvider) {
    return new ProductSearchRouter_MembersInjector(resultsCoordinatorProvider);
  }

  @Override
  public void injectMembers(ProductSearchRouter instance) {
    injectResultsCoordinator(instance, resultsCoordinatorProvider.get());
  }

  public static void injectResultsCoordinator(ProductSearchRouter instance,
      ProductSearchCoordinator resultsCoordinator) {
    // This is a direct assignment, so a null from the caller is stored as is.
    instance.resultsCoordinator = resultsCoordinator;
  }
}
