/*
 * Sets the cartSummaryService field on a ProductDetailBagIcon that already exists. injectMembers
 * asks the provider for one CartSummaryService per call and writes it through the static
 * injectCartSummaryService, which callers can also use directly. The widget is never constructed
 * here, so whoever creates it must run injection before it touches the service.
 */
package app.mad.libs.mageclient.screens.product.detail.widgets;

import app.mad.libs.mageclient.service.cart.CartSummaryService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailBagIcon_MembersInjector implements MembersInjector<ProductDetailBagIcon> {
  private final Provider<CartSummaryService> cartSummaryServiceProvider;

  public ProductDetailBagIcon_MembersInjector(
      Provider<CartSummaryService> cartSummaryServiceProvider) {
    this.cartSummaryServiceProvider = cartSummaryServiceProvider;
  }

  public static MembersInjector<ProductDetailBagIcon> create(
      Provider<CartSummaryService> cartSummaryServiceProvider) {
    return new ProductDetailBagIcon_MembersInjector(cartSummaryServiceProvider);
  }

  @Override
  public void injectMembers(ProductDetailBagIcon instance) {
    injectCartSummaryService(instance, cartSummaryServiceProvider.get());
  }

  public static void injectCartSummaryService(ProductDetailBagIcon instance,
      CartSummaryService cartSummaryService) {
    // Plain assignment that replaces any previous service reference.
    instance.cartSummaryService = cartSummaryService;
  }
}
