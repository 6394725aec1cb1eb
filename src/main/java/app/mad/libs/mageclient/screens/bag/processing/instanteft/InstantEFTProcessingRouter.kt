/*
 * Turns processing routes into coordinator calls: CompleteCheckout hands its order id, VAS flag
 * and extra text to goToCompletion, BackToBag calls backToCart, any other route is only logged,
 * and goBack delegates directly to the coordinator.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute

import javax.inject.Inject

class InstantEFTProcessingRouter @Inject constructor() : StackRouter<InstantEFTProcessingRoute> {
    @Inject protected lateinit var coordinator: InstantEFTProcessingCoordinator

    override fun goTo(route: InstantEFTProcessingRoute) {
        when (route) {
            is InstantEFTProcessingRoute.CompleteCheckout -> coordinator.goToCompletion(route.orderId, route.isVasProduct, route.additionalText)
            is InstantEFTProcessingRoute.BackToBag -> coordinator.backToCart()
            else -> logMissingRoute(route)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
