/*
 * Fills the viewModel field of a ProductDetailInfoView that the caller has already created, taking
 * the value from the held provider. Nothing here constructs the view, so injectMembers must be
 * called after the view exists.
 */
package app.mad.libs.mageclient.screens.product.detail.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailInfoView_MembersInjector implements MembersInjector<ProductDetailInfoView> {
  private final Provider<ProductDetailInfoViewModel> viewModelProvider;

  public ProductDetailInfoView_MembersInjector(Provider<ProductDetailInfoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductDetailInfoView> create(Provider<ProductDetailInfoViewModel> viewModelProvider) {
    return new ProductDetailInfoView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductDetailInfoView instance) {
    // The provider is asked again on every call, so injecting the same view twice replaces its
    // view model with the second result.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductDetailInfoView instance,
      ProductDetailInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
