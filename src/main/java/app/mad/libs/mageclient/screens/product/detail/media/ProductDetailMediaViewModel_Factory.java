/*
 * Builds a ProductDetailMediaViewModel in two steps. newInstance runs the no-argument constructor,
 * then get sets the division field through the view model's members injector. create only wraps
 * the provider, and nothing is built until get runs.
 */
package app.mad.libs.mageclient.screens.product.detail.media;

import app.mad.libs.domain.entities.division.Division;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailMediaViewModel_Factory implements Factory<ProductDetailMediaViewModel> {
  private final Provider<Division> divisionProvider;

  public ProductDetailMediaViewModel_Factory(Provider<Division> divisionProvider) {
    this.divisionProvider = divisionProvider;
  }

  @Override
  public ProductDetailMediaViewModel get() {
    ProductDetailMediaViewModel instance = newInstance();
    // The division arrives after construction, so the constructor runs while this field is still
    // unset and must not rely on it.
    ProductDetailMediaViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static ProductDetailMediaViewModel_Factory create(Provider<Division> divisionProvider) {
    return new ProductDetailMediaViewModel_Factory(divisionProvider);
  }

  public static ProductDetailMediaViewModel newInstance() {
    return new ProductDetailMediaViewModel();
  }
}
