/*
 * Turns processing routes into coordinator calls: CompleteCheckout hands its order id, VAS flag
 * and extra text to goToCompletion, BackToBag calls backToCart, any other route is only logged,
 * and goBack delegates directly to the coordinator.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute

import javax.inject.Inject

class CybersourceProcessingRouter @Inject constructor() : StackRouter<CybersourceProcessingRoute>{
    @Inject protected lateinit var coordinator: CybersourceProcessingCoordinator

    override fun goTo(route: CybersourceProcessingRoute) {
        when (route) {
            is CybersourceProcessingRoute.CompleteCheckout -> coordinator.goToCompletion(route.orderId, route.isVasProduct, route.additionalText)
            is CybersourceProcessingRoute.BackToBag -> coordinator.backToCart()
            else -> logMissingRoute(route)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
