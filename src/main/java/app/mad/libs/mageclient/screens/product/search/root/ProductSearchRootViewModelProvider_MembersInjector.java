/*
 * Fills the viewModel field of a ProductSearchRootViewModelProvider that was built elsewhere.
 * injectMembers takes one value from the stored Provider on each call and passes it to the static
 * injectViewModel, which callers can also use directly with a view model they already hold.
 */
package app.mad.libs.mageclient.screens.product.search.root;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProductSearchRootViewModelProvider_MembersInjector implements MembersInjector<ProductSearchRootViewModelProvider> {
  private final Provider<ProductSearchRootViewModel> viewModelProvider;

  public ProductSearchRootViewModelProvider_MembersInjector(
      Provider<ProductSearchRootViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductSearchRootViewModelProvider> create(
      Provider<ProductSearchRootViewModel> viewModelProvider) {
    return new ProductSearchRootViewModelProvider_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductSearchRootViewModelProvider instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductSearchRootViewModelProvider instance,
      ProductSearchRootViewModel viewModel) {
    // Plain field write with no null check, so a null viewModel is stored as given.
    instance.viewModel = viewModel;
  }
}
