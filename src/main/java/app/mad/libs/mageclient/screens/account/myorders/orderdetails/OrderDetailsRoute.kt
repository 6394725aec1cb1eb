/*
 * Lists the destinations the order details router handles: extended details for an order, a web
 * page by URL, or the cart.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.mageclient.framework.navigation.Route

sealed class OrderDetailsRoute : Route {
    data class ExtendedDetailsRoute(val order: Order) : OrderDetailsRoute()
    data class WebViewRoute(val url: String) : OrderDetailsRoute()
    object Cart : OrderDetailsRoute()
}
