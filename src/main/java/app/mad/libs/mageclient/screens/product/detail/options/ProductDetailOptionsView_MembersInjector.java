/*
 * Sets the view model field on a ProductDetailOptionsView that already exists, using a
 * ProductOptionViewModel taken from the provider. injectMembers fetches one value per call, and
 * the static injectViewModel does the write so that callers holding a view model can skip the
 * provider.
 */
package app.mad.libs.mageclient.screens.product.detail.options;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailOptionsView_MembersInjector implements MembersInjector<ProductDetailOptionsView> {
  private final Provider<ProductOptionViewModel> viewModelProvider;

  public ProductDetailOptionsView_MembersInjector(
      Provider<ProductOptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductDetailOptionsView> create(
      Provider<ProductOptionViewModel> viewModelProvider) {
    return new ProductDetailOptionsView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductDetailOptionsView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductDetailOptionsView instance,
      ProductOptionViewModel viewModel) {
    // Direct field assignment, so the field must not be private, and each call replaces whatever
    // was there.
    instance.viewModel = viewModel;
  }
}
