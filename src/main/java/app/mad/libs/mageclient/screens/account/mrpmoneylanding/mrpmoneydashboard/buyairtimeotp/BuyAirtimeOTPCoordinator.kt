/*
 * Ends the OTP step by asking the base router to pop back to its root; when baseRouter() returns
 * null, the call does nothing.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class BuyAirtimeOTPCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun gotoRoot() {
        routerService.baseRouter()?.popToRoot()
    }
}
