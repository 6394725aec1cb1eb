/*
 * Carries out payment OTP navigation. It pops the base router to its root, or replaces the active
 * screen with the MRP Money processing screen.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewController

import javax.inject.Inject

class PaymentOTPCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun gotoRoot() {
        // Both calls use ?., so nothing happens when no router is returned.
        routerService.baseRouter()?.popToRoot()
    }

    fun gotoPayWithMRPMoney() {
        routerService.activeRouter()?.replaceWith(MrpMoneyMethodProcessingViewController())
    }
}
