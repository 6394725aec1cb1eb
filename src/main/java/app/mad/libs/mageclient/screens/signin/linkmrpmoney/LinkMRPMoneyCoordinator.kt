/*
 * Carries out navigation for the account-linking step by pushing either the registration success
 * screen or the one-time-password screen onto the active router. The router hands in the OTP
 * details, which are packed into MrpMoneyOTPParam for the next screen's controller.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPParam
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewController
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewController

import javax.inject.Inject

class LinkMRPMoneyCoordinator @Inject constructor() : StackCoordinator()  {

    @Inject
    override lateinit var routerService: RouterService

    fun goToSuccess() {
        routerService.activeRouter()?.routeTo(RegisterSuccessViewController())
    }

    fun goToMrpMoneyOTP(idNumber: String, accountNumber: String, otpRef: Int, maskedDestination: String) {
        val param = MrpMoneyOTPParam(idNumber, accountNumber, otpRef, maskedDestination)
        routerService.activeRouter()?.routeTo(MrpMoneyOTPViewController(param))
    }

    override fun goBack() {
        // Back navigation does not pop here; it moves forward to the success screen, the same as
        // skipping linking.
        goToSuccess()
    }

}
