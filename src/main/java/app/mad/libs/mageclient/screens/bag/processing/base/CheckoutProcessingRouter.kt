/*
 * Maps each checkout processing route onto the injected coordinator, which performs the actual
 * screen change, and delegates goBack to it as well. Because the coordinator is a lateinit field,
 * calling goTo or goBack before injection throws an uninitialized property exception.
 */
package app.mad.libs.mageclient.screens.bag.processing.base

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute
import javax.inject.Inject

class CheckoutProcessingRouter @Inject constructor(
) : StackRouter<CheckoutProcessingRoute> {
    @Inject
    protected lateinit var coordinator: CheckoutProcessingCoordinator

    override fun goTo(route: CheckoutProcessingRoute) {
        // FailCheckout forwards only its error to the coordinator. The else branch hands any route
        // not matched here to logMissingRoute.
        when (route) {
            is CheckoutProcessingRoute.CompleteCheckout -> coordinator.goToCompletion(route.orderId, route.isVasProduct, route.additionalText)
            is CheckoutProcessingRoute.BackToBag -> coordinator.backToCart()
            is CheckoutProcessingRoute.FailCheckout -> coordinator.goToFailure(route.error)
            else -> logMissingRoute(route)
        }
    }

    override fun goBack() = coordinator.goBack()
}
