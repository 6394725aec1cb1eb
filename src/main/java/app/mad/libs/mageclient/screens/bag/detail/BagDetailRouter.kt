/*
 * Turns bag detail routes into coordinator calls. goTo maps each route to exactly one coordinator
 * method, and goBack hands off to the coordinator, so the router keeps no navigation state of its
 * own.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute

import javax.inject.Inject

class BagDetailRouter @Inject constructor() : StackRouter<BagDetailRoute> {

    /**
     * Filled by injection after construction, so calling goTo or goBack before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var coordinator: BagDetailCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: BagDetailRoute) {
        when (route) {
            is BagDetailRoute.BagPayment -> coordinator.goToPayment()
            is BagDetailRoute.ProductDetail -> coordinator.goToProduct(route.productDetailParameter)
            is BagDetailRoute.BagDelivery -> coordinator.goToCheckout()
            is BagDetailRoute.GuestCheckoutPrompt -> coordinator.goToGuestCheckoutPrompt()
            is BagDetailRoute.HelpRoute -> coordinator.help()
            else -> logMissingRoute(route)
        }
    }
}
