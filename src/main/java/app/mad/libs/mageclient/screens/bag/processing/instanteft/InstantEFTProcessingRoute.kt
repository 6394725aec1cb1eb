package app.mad.libs.mageclient.screens.bag.processing.instanteft

import app.mad.libs.mageclient.framework.navigation.Route

/**
 * Routes the Instant EFT router accepts; each one maps to a single coordinator call.
 */
sealed class InstantEFTProcessingRoute : Route {
    /** Navigates back to the bag. */
    object BackToBag : InstantEFTProcessingRoute()
    /** Navigates to the Order Complete screen. */
    data class CompleteCheckout(val orderId: String, val isVasProduct: Boolean, val additionalText: String) : InstantEFTProcessingRoute()
}
