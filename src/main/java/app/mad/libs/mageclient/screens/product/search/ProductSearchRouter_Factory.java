/*
 * Produces ProductSearchRouter objects whose resultsCoordinator field holds a
 * ProductSearchCoordinator taken from the held provider. Each get() builds a new router with the
 * no-argument constructor and injects afterwards, so the router's constructor sees
 * resultsCoordinator as null.
 */
package app.mad.libs.mageclient.screens.product.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchRouter_Factory implements Factory<ProductSearchRouter> {
  private final Provider<ProductSearchCoordinator> resultsCoordinatorProvider;

  /**
   * This only stores the provider; no coordinator is requested until get().
   */
  public ProductSearchRouter_Factory(Provider<ProductSearchCoordinator> resultsCoordinatorProvider) {
    this.resultsCoordinatorProvider = resultsCoordinatorProvider;
  }

  @Override
  public ProductSearchRouter get() {
    ProductSearchRouter instance = newInstance();
    ProductSearchRouter_MembersInjector.injectResultsCoordinator(instance, resultsCoordinatorProvider.get());
    return instance;
  }

  public static ProductSearchRouter_Factory create(
      Provider<ProductSearchCoordinator> resultsCoordinatorProvider) {
    return new ProductSearchRouter_Factory(resultsCoordinatorProvider);
  }

  public static ProductSearchRouter newInstance() {
    return new ProductSearchRouter();
  }
}
