/*
 * Handles guest-prompt navigation for the bag. Each method pushes a new sign-in, registration or
 * delivery view controller onto the router returned by activeRouter(). When no router is active,
 * the safe call makes the method do nothing.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController
import javax.inject.Inject

class BagGuestPromptCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Field-injected, so it must be set before any navigation method runs, or lateinit access
     * throws.
     */
    @Inject override lateinit var routerService: RouterService

    fun goToSignIn() {
        routerService.activeRouter()?.routeTo(SignInViewController())
    }

    fun goToSignUp() {
        routerService.activeRouter()?.routeTo(RegisterViewController())
    }

    fun continueToCheckout() {
        routerService.activeRouter()?.routeTo(BagDeliveryViewController())
    }
}
