/*
 * Navigation helper for the OTP sign-in flow that pushes a new registration success screen onto
 * the router active when called.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewController

import javax.inject.Inject

class MrpMoneyOTPCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun goToSuccessScreen() {
        // If activeRouter() returns null, the ?. call makes this a no-op, so no screen is pushed
        // and no error is raised.
        routerService.activeRouter()?.routeTo(RegisterSuccessViewController())
    }
}
