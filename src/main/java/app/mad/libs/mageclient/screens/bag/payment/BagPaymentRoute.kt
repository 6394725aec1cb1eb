/*
 * Lists every destination the payment flow can ask for as one sealed type. Parameterless
 * destinations are singleton objects, and the others are classes carrying the data their screen
 * needs. The three payment-processing routes default vasOrderRequest to null, so they can be built
 * without an order request.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.mageclient.framework.navigation.Route

sealed class BagPaymentRoute : Route {
    class WebViewRoute(val url: String, val label: String) : BagPaymentRoute()
    class PayWithInstantEFT(val vasOrderRequest: VASOrderRequest? = null) : BagPaymentRoute()
    class PayWithCybersource(val vasOrderRequest: VASOrderRequest? = null) : BagPaymentRoute()
    class PayWithBasicMethod(val title: String) : BagPaymentRoute()
    object LinkMRPMoney : BagPaymentRoute()
    class PayWithMRPMoney(val vasOrderRequest: VASOrderRequest? = null) : BagPaymentRoute()
    class AddAddress(val isGuestCheckout: Boolean) : BagPaymentRoute()
    object BackToApp : BagPaymentRoute()
    object HelpRoute : BagPaymentRoute()
    object OtpRoute : BagPaymentRoute()
    object GuestCheckoutPrompt : BagPaymentRoute()
}
