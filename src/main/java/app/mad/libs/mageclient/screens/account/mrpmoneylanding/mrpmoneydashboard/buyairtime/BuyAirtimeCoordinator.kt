/*
 * Moves the buy-airtime flow on to the OTP step by building a BuyAirtimeOTPViewController from the
 * given param and handing it to the base router.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPParam
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewController

import javax.inject.Inject

class BuyAirtimeCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun gotoOtpRoute(param: BuyAirtimeOTPParam) {
        // When baseRouter() returns null, the safe call skips routing and the request is dropped
        // without error.
        routerService.baseRouter()?.routeTo(BuyAirtimeOTPViewController(param))
    }
}
