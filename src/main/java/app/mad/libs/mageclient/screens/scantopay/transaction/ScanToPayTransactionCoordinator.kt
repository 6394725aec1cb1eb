/*
 * Holds the navigation targets of the transaction screen. Leaving goes back to the base router's
 * root, while the OTP and MRP Money linking screens are pushed onto the active router instead.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewController
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModel

import javax.inject.Inject

class ScanToPayTransactionCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun backToScanner() {
        routerService.baseRouter()?.popToRoot()
    }

    fun goToOTP() {
        routerService.activeRouter()?.routeTo(ScanToPayOTPViewController())
    }

    fun goToLinkMRPMoney() {
        // This static context is set first, so it already reads Checkout when the linking screen
        // opens; it also stays set after this flow.
        MrpMoneyOTPViewModel.linkingContext = MrpMoneyOTPContext.Checkout
        routerService.activeRouter()?.routeTo(LinkMRPMoneyViewController(true))
    }
}
