/*
 * Supplies the viewModel field of a ProductSearchResultsViewController after the controller has
 * been constructed elsewhere. Each time injectMembers runs, it requests a
 * ProductSearchResultsViewModel from the provider and passes it to the static injectViewModel,
 * which performs the assignment.
 */
package app.mad.libs.mageclient.screens.product.search.results;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchResultsViewController_MembersInjector implements MembersInjector<ProductSearchResultsViewController> {
  private final Provider<ProductSearchResultsViewModel> viewModelProvider;

  public ProductSearchResultsViewController_MembersInjector(
      Provider<ProductSearchResultsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductSearchResultsViewController> create(
      Provider<ProductSearchResultsViewModel> viewModelProvider) {
    return new ProductSearchResultsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProductSearchResultsViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProductSearchResultsViewController instance,
      ProductSearchResultsViewModel viewModel) {
    // Another injection overwrites this reference with whatever the provider returns next.
    instance.viewModel = viewModel;
  }
}
