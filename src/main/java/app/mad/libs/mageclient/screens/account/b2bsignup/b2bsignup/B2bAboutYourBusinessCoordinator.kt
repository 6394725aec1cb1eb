/*
 * Opens the card delivery screen for the about-your-business signup step by pushing it onto the
 * base router with the form parameter it is given.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewController

import javax.inject.Inject

class B2bAboutYourBusinessCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun goToCardDelivery(b2BFormParam: B2BFormParam) {
        // If baseRouter() returns null, the safe call skips routing and no screen opens.
        routerService.baseRouter()?.routeTo(B2bCardDeliveryViewController(b2BFormParam))
    }
}
