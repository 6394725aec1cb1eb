/*
 * Handles forgot-password navigation: routeToSuccessScreen pushes a
 * ForgotPasswordSentViewController onto the base router, so the injected routerService must be set
 * before it is called.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewController
import javax.inject.Inject

class ForgotPasswordCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun routeToSuccessScreen() {
        // If baseRouter() returns null, the safe call skips navigation without any error.
        routerService.baseRouter()?.routeTo(ForgotPasswordSentViewController())
    }
}
