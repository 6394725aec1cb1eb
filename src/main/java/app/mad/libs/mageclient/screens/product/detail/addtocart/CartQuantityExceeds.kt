/*
 * True when the refetched cart total exceeds the earlier one, for example 4 against 3.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.cart.Cart

internal class CartQuantityExceeds(private val cartQty: Int) : Function1<Cart.Summary, Boolean> {
  override fun invoke(it: Cart.Summary): Boolean {
    return it.totalQuantity > cartQty
  }
}
