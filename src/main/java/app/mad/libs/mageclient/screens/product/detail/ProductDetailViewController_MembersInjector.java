/*
 * Sets the two dependencies of a ProductDetailViewController instance that the caller already
 * holds: the view model provider object and the router. injectMembers fetches each value from its
 * provider and passes it to the matching static setter, view model provider first.
 */
package app.mad.libs.mageclient.screens.product.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailViewController_MembersInjector implements MembersInjector<ProductDetailViewController> {
  /**
   * Holds a Provider of ProductDetailViewModelProvider, not the view model provider itself. The
   * controller's own viewModelProvider field receives the object that this returns.
   */
  private final Provider<ProductDetailViewModel.ProductDetailViewModelProvider> viewModelProvider;

  private final Provider<ProductDetailRouter> routerProvider;

  public ProductDetailViewController_MembersInjector(
      Provider<ProductDetailViewModel.ProductDetailViewModelProvider> viewModelProvider,
      Provider<ProductDetailRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProductDetailViewController> create(
      Provider<ProductDetailViewModel.ProductDetailViewModelProvider> viewModelProvider,
      Provider<ProductDetailRouter> routerProvider) {
    return new ProductDetailViewController_MembersInjector(viewModelProvider, routerProvider);
  }

  @Override
  public void injectMembers(ProductDetailViewController instance) {
    // Each call asks both providers again, so injecting the same controller twice replaces both
    // fields.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModelProvider(ProductDetailViewController instance,
      ProductDetailViewModel.ProductDetailViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectRouter(ProductDetailViewController instance, ProductDetailRouter router) {
    instance.router = router;
  }
}
