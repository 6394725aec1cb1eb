/*
 * The closed set of destinations OrderTrackingRouter accepts, with DemoRoute as its sole case.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking

import app.mad.libs.mageclient.framework.navigation.Route

sealed class OrderTrackingRoute : Route {

    object DemoRoute : OrderTrackingRoute()

}
