/*
 * Navigation requests checkout processing can make: finish with an order, fail with an error, or
 * return to the bag screen.
 */
package app.mad.libs.mageclient.screens.bag.processing.base

import app.mad.libs.mageclient.framework.navigation.Route

sealed class CheckoutProcessingRoute : Route {
    data class CompleteCheckout(val orderId: String, val isVasProduct: Boolean, val additionalText: String) : CheckoutProcessingRoute()
    data class FailCheckout(val error: Throwable, val orderIdIfPaymentFailed: String? = null) : CheckoutProcessingRoute()
    object BackToBag : CheckoutProcessingRoute()
}
