package app.mad.libs.mageclient.screens.bag.processing.cybersource

import app.mad.libs.mageclient.framework.navigation.Route

/**
 * Routes the Cybersource router accepts; each one maps to a single coordinator call.
 */
sealed class CybersourceProcessingRoute : Route {
    /** Navigates back to the bag. */
    object BackToBag : CybersourceProcessingRoute()
    /** Navigates to the Order Complete screen. */
    data class CompleteCheckout(val orderId: String, val isVasProduct: Boolean, val additionalText: String) : CybersourceProcessingRoute()
}
