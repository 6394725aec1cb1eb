/*
 * Sets the view model field on a ProductDetailMediaAdapter that already exists. injectMembers
 * takes one value from the provider stored at construction and passes it to the static
 * injectViewModel, which callers can also use directly when they already hold a view model.
 */
package app.mad.libs.mageclient.screens.product.detail.media;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailMediaAdapter_MembersInjector implements MembersInjector<ProductDetailMediaAdapter> {
  private final Provider<ProductDetailMediaViewModel> viewModelProvider;

  public ProductDetailMediaAdapter_MembersInjector(
      Provider<ProductDetailMediaViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductDetailMediaAdapter> create(
      Provider<ProductDetailMediaViewModel> viewModelProvider) {
    return new ProductDetailMediaAdapter_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductDetailMediaAdapter instance) {
    // The provider is asked once per call, so injecting the same adapter twice overwrites the
    // field with whatever the provider returns the second time.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductDetailMediaAdapter instance,
      ProductDetailMediaViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
