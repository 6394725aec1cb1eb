/*
 * Injects the view model into a ProductDetailBagView. injectMembers asks the held provider for a
 * ProductDetailBagViewModel and writes it to the view's viewModel field through the static
 * injectViewModel. Each call fetches from the provider again and overwrites any view model already
 * set.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailBagView_MembersInjector
    implements MembersInjector<ProductDetailBagView> {
  private final Provider<ProductDetailBagViewModel> viewModelProvider;

  public ProductDetailBagView_MembersInjector(
      Provider<ProductDetailBagViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductDetailBagView> create(
      Provider<ProductDetailBagViewModel> viewModelProvider) {
    return new ProductDetailBagView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductDetailBagView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ProductDetailBagView instance, ProductDetailBagViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
