/*
 * Turns bag delivery route values into calls on an injected coordinator, so callers name a
 * destination and the coordinator performs the navigation.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class BagDeliveryRouter @Inject constructor() : StackRouter<BagDeliveryRoute> {
    /**
     * Set by field injection after construction; calling goBack or goTo before that throws,
     * because a lateinit property is read uninitialized.
     */
    @Inject protected lateinit var coordinator: BagDeliveryCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: BagDeliveryRoute) {
        // Each of the five route types maps to exactly one coordinator call, and routes with
        // fields hand them straight through as arguments.
        when(route) {
            is BagDeliveryRoute.BagPayment -> coordinator.goToPayment()
            is BagDeliveryRoute.AddAddress -> coordinator.addAddress(route.isGuestCheckout, route.isSaUser)
            is BagDeliveryRoute.ShowMap -> coordinator.showMap(route.division, route.storeType, route.locationId)
            is BagDeliveryRoute.BackToApp -> coordinator.backToApp()
            is BagDeliveryRoute.HelpRoute -> coordinator.help()
        }
    }
}
