/*
 * Defines the closed set of extended order details routes.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

import app.mad.libs.mageclient.framework.navigation.Route

/**
 * Sealed, so an exhaustive when over a route must handle DemoRoute.
 */
sealed class ExtendedOrderDetailsRoute : Route {
    object DemoRoute : ExtendedOrderDetailsRoute()
}
