/*
 * Names the one navigation target here: order details, carrying the Order to show.
 */
package app.mad.libs.mageclient.screens.account.myorders

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.mageclient.framework.navigation.Route

sealed class MyOrdersRoute : Route {
    class OrderDetailsRoute(val order: Order) : MyOrdersRoute()
}
