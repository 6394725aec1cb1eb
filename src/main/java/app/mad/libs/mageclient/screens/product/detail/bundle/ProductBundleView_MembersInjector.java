/*
 * Assigns a ProductBundleViewModel to the viewModel field of a ProductBundleView. injectMembers
 * takes the value from the held provider each time, and injectViewModel writes it directly,
 * replacing any earlier one. A null from the provider would be stored as is.
 */
package app.mad.libs.mageclient.screens.product.detail.bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBundleView_MembersInjector
    implements MembersInjector<ProductBundleView> {
  private final Provider<ProductBundleViewModel> viewModelProvider;

  public ProductBundleView_MembersInjector(Provider<ProductBundleViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductBundleView> create(
      Provider<ProductBundleViewModel> viewModelProvider) {
    return new ProductBundleView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductBundleView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ProductBundleView instance, ProductBundleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
