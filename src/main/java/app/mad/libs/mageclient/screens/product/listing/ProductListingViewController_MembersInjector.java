/*
 * Sets the viewModelProvider field on a ProductListingViewController that already exists. The
 * value written is a ProductListingViewModel.ProductListingViewModelProvider, the nested holder
 * type, not a view model itself. injectMembers takes one from the stored provider per call, and
 * the static injectViewModelProvider does the field write.
 */
package app.mad.libs.mageclient.screens.product.listing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingViewController_MembersInjector implements MembersInjector<ProductListingViewController> {
  /**
   * The Provider here wraps the nested holder type, so get returns a holder object and not a
   * ProductListingViewModel.
   */
  private final Provider<ProductListingViewModel.ProductListingViewModelProvider> viewModelProvider;

  public ProductListingViewController_MembersInjector(
      Provider<ProductListingViewModel.ProductListingViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductListingViewController> create(
      Provider<ProductListingViewModel.ProductListingViewModelProvider> viewModelProvider) {
    return new ProductListingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductListingViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(ProductListingViewController instance,
      ProductListingViewModel.ProductListingViewModelProvider viewModelProvider) {
    // Overwrites any earlier holder reference.
    instance.viewModelProvider = viewModelProvider;
  }
}
