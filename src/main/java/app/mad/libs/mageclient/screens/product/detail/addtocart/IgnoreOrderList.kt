/*
 * Consumes an OrderList and discards it, leaving the callback without effect.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.b2b.OrderList

internal object IgnoreOrderList : Function1<@ParameterName(name = "it") OrderList, Unit> {
  override fun invoke(it: OrderList) {}
}
