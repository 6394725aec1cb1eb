/*
 * Pushes the business application form screen onto the base router when the landing flow asks for
 * it.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewController

import javax.inject.Inject

class B2bLandingCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun routeToApplicationForm() {
        // If baseRouter() returns null, the call does nothing and no screen is shown.
        routerService.baseRouter()?.routeTo(B2bAboutYourBusinessViewController())
    }

}
