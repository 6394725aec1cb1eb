/*
 * Sets the division field on a ProductDetailMediaViewModel that already exists. injectMembers asks
 * the stored provider for one Division per call and passes it to the static injectDivision. The
 * factory in this package calls injectDivision directly, right after it constructs the view model.
 */
package app.mad.libs.mageclient.screens.product.detail.media;

import app.mad.libs.domain.entities.division.Division;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailMediaViewModel_MembersInjector implements MembersInjector<ProductDetailMediaViewModel> {
  private final Provider<Division> divisionProvider;

  public ProductDetailMediaViewModel_MembersInjector(Provider<Division> divisionProvider) {
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<ProductDetailMediaViewModel> create(
      Provider<Division> divisionProvider) {
    return new ProductDetailMediaViewModel_MembersInjector(divisionProvider);
  }

  @Override
  public void injectMembers(ProductDetailMediaViewModel instance) {
    injectDivision(instance, divisionProvider.get());
  }

  public static void injectDivision(ProductDetailMediaViewModel instance, Division division) {
    // A plain field write that replaces any earlier value; it needs the field to be visible from
    // this package.
    instance.division = division;
  }
}
