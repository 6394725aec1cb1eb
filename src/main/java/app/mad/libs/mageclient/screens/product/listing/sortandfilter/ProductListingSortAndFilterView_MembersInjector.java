/*
 * Sets the viewModel field on a ProductListingSortAndFilterView that already exists, since the
 * view is not built here. injectMembers pulls one view model from the provider per call and hands
 * it to the static injectViewModel.
 */
package app.mad.libs.mageclient.screens.product.listing.sortandfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingSortAndFilterView_MembersInjector implements MembersInjector<ProductListingSortAndFilterView> {
  private final Provider<ProductListingSortAndFilterViewModel> viewModelProvider;

  public ProductListingSortAndFilterView_MembersInjector(
      Provider<ProductListingSortAndFilterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductListingSortAndFilterView> create(
      Provider<ProductListingSortAndFilterViewModel> viewModelProvider) {
    return new ProductListingSortAndFilterView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductListingSortAndFilterView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ProductListingSortAndFilterView instance, ProductListingSortAndFilterViewModel viewModel) {
    // Injecting again overwrites the earlier view model, and nothing here checks for null.
    instance.viewModel = viewModel;
  }
}
