/*
 * Stores the received order lists in ProductDetailBagViewModel's shared previousOrderLists field,
 * overwriting the previous value.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.b2b.OrderList

internal object TransformCanAddToB2BObservable : (List<OrderList>) -> Unit {
    override fun invoke(orderlists: List<OrderList>) {
        ProductDetailBagViewModel.previousOrderLists = orderlists
    }
}
