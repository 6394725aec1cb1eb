/*
 * Sends the user back to the start of the active navigation stack once the password-reset
 * confirmation is acknowledged.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class ForgotPasswordSentCoordinator @Inject constructor(): StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    override fun goBack() {
        // If no router is active, the call is skipped and nothing happens.
        routerService.activeRouter()?.popToRoot()
    }

}
