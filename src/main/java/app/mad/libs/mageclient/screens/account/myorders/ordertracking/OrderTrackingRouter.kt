/*
 * Turns OrderTrackingRoute values into OrderTrackingCoordinator calls, so callers navigate by
 * naming a route and the coordinator performs the screen change.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class OrderTrackingRouter @Inject constructor() : StackRouter<OrderTrackingRoute> {

    @Inject protected lateinit var coordinator: OrderTrackingCoordinator

    override fun goTo(route: OrderTrackingRoute) {
        when (route) {
            is OrderTrackingRoute.DemoRoute -> coordinator.gotoDemo()
        }
    }

    override fun goBack() {
        // Back navigation goes straight to the coordinator's inherited stack handling.
        coordinator.goBack()
    }
}
