/*
 * The three actions the guest prompt can request, handled by the router's when.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt

import app.mad.libs.mageclient.framework.navigation.Route

sealed class BagGuestPromptRoute: Route {

    object SignIn: BagGuestPromptRoute()
    object SignUp: BagGuestPromptRoute()
    object ContinueToCheckout: BagGuestPromptRoute()

}
