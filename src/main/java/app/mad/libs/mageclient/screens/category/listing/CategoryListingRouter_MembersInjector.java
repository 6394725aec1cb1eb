/*
 * Fills the coordinator and division fields of an existing CategoryListingRouter. injectMembers
 * takes one value from each stored provider. The two static setters carry out the same field
 * writes with values the caller already holds, and CategoryListingRouter_Factory calls them in the
 * same order, so both routes assign the same fields.
 */
package app.mad.libs.mageclient.screens.category.listing;

import app.mad.libs.domain.entities.division.Division;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListingRouter_MembersInjector implements MembersInjector<CategoryListingRouter> {
  private final Provider<CategoryListingCoordinator> coordinatorProvider;

  private final Provider<Division> divisionProvider;

  public CategoryListingRouter_MembersInjector(
      Provider<CategoryListingCoordinator> coordinatorProvider,
      Provider<Division> divisionProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<CategoryListingRouter> create(
      Provider<CategoryListingCoordinator> coordinatorProvider,
      Provider<Division> divisionProvider) {
    return new CategoryListingRouter_MembersInjector(coordinatorProvider, divisionProvider);
  }

  @Override
  public void injectMembers(CategoryListingRouter instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  public static void injectCoordinator(CategoryListingRouter instance,
      CategoryListingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * Stores the Division reference directly; nothing here checks it or touches the coordinator set
   * earlier.
   */
  public static void injectDivision(CategoryListingRouter instance, Division division) {
    instance.division = division;
  }
}
