/*
 * Lists the places the order list details screen can navigate to. Because the class is sealed, the
 * router's when covers every case with no else, and only ProductDetail and EditListRoute carry
 * data.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class B2bOrderListDetailsRoute : Route {
    class ProductDetail(val param: ProductDetailParameter) : B2bOrderListDetailsRoute()
    object Search : B2bOrderListDetailsRoute()
    object CartRoute : B2bOrderListDetailsRoute()
    object StartShoppingRoute : B2bOrderListDetailsRoute()
    class EditListRoute(val listId: String, val listName: String) : B2bOrderListDetailsRoute()
}
