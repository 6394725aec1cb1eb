/*
 * Creates a CategoryListingRouter and injects two fields, the coordinator and the Division, each
 * taken from its own provider on every get() call. The static create method only wraps the two
 * providers; no router is built until get() runs.
 */
package app.mad.libs.mageclient.screens.category.listing;

import app.mad.libs.domain.entities.division.Division;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListingRouter_Factory implements Factory<CategoryListingRouter> {
  private final Provider<CategoryListingCoordinator> coordinatorProvider;

  private final Provider<Division> divisionProvider;

  public CategoryListingRouter_Factory(
      Provider<CategoryListingCoordinator> coordinatorProvider,
      Provider<Division> divisionProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public CategoryListingRouter get() {
    CategoryListingRouter instance = newInstance();
    // The providers are queried in a fixed order, coordinator first and division second, once per
    // router built.
    CategoryListingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    CategoryListingRouter_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static CategoryListingRouter_Factory create(
      Provider<CategoryListingCoordinator> coordinatorProvider,
      Provider<Division> divisionProvider) {
    return new CategoryListingRouter_Factory(coordinatorProvider, divisionProvider);
  }

  public static CategoryListingRouter newInstance() {
    return new CategoryListingRouter();
  }
}
