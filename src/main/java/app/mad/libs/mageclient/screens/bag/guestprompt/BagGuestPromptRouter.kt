/*
 * Turns each guest-prompt route into the matching coordinator call and sends back navigation to
 * the coordinator. Because the coordinator is field-injected, injection must finish before goTo or
 * goBack is called.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class BagGuestPromptRouter @Inject constructor() : StackRouter<BagGuestPromptRoute> {

    @Inject protected lateinit var coordinator: BagGuestPromptCoordinator

    override fun goTo(route: BagGuestPromptRoute) {
        // Each route object maps to exactly one coordinator method.
        when (route) {
            is BagGuestPromptRoute.SignIn -> coordinator.goToSignIn()
            is BagGuestPromptRoute.SignUp -> coordinator.goToSignUp()
            is BagGuestPromptRoute.ContinueToCheckout -> coordinator.continueToCheckout()
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
