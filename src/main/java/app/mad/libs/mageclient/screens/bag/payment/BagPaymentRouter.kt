/*
 * Maps each BagPaymentRoute to the matching BagPaymentCoordinator method and passes along the
 * route's fields. Adding a destination means adding a route subtype, a coordinator method and a
 * branch here.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class BagPaymentRouter @Inject constructor() : StackRouter<BagPaymentRoute> {

    /**
     * Injected after construction; goTo and goBack fail with an uninitialized-property error if
     * they are called before injection.
     */
    @Inject
    protected lateinit var coordinator: BagPaymentCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: BagPaymentRoute) {
        // The is checks match the singleton routes as well as the data-carrying ones, and each
        // branch makes exactly one coordinator call, for example PayWithBasicMethod("Card")
        // becomes goToBasicMethod("Card").
        when (route) {
            is BagPaymentRoute.PayWithInstantEFT -> coordinator.goToInstantEFT(route.vasOrderRequest)
            is BagPaymentRoute.LinkMRPMoney -> coordinator.goToLinkMRPMoney()
            is BagPaymentRoute.PayWithBasicMethod -> coordinator.goToBasicMethod(route.title)
            is BagPaymentRoute.PayWithMRPMoney -> coordinator.gotoPayWithMRPMoney(route.vasOrderRequest)
            is BagPaymentRoute.AddAddress -> coordinator.addAddress(route.isGuestCheckout)
            is BagPaymentRoute.PayWithCybersource -> coordinator.goToCybersource(route.vasOrderRequest)
            is BagPaymentRoute.BackToApp -> coordinator.goBackToApp()
            is BagPaymentRoute.HelpRoute -> coordinator.help()
            is BagPaymentRoute.OtpRoute -> coordinator.goToOtp()
            is BagPaymentRoute.WebViewRoute -> coordinator.routeToWebView(route.url, route.label)
            is BagPaymentRoute.GuestCheckoutPrompt -> coordinator.goToGuestCheckoutPrompt()
        }
    }
}
