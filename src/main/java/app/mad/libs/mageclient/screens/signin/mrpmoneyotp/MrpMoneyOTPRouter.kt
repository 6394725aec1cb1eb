/*
 * Translates OTP screen routes into coordinator calls: the linked-account route opens the success
 * screen, and back is passed straight through.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MrpMoneyOTPRouter @Inject constructor() : StackRouter<MrpMoneyOTPRoute> {

    @Inject protected lateinit var coordinator: MrpMoneyOTPCoordinator

    override fun goTo(route: MrpMoneyOTPRoute) {
        // The when covers the sealed type, so adding a route means adding a branch here.
        when (route) {
            is MrpMoneyOTPRoute.MrpAccountLinked -> coordinator.goToSuccessScreen()
        }
    }

    override fun goBack() = coordinator.goBack()
}
