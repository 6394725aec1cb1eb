/*
 * Maps OTP route values onto the injected coordinator: RootRoute becomes gotoRoot, and goBack
 * delegates straight through.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class BuyAirtimeOTPRouter @Inject constructor() : StackRouter<BuyAirtimeOTPRoute> {

    /**
     * Because this is an injected lateinit field, calling goTo or goBack before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var coordinator: BuyAirtimeOTPCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: BuyAirtimeOTPRoute) {
        when (route) {
            is BuyAirtimeOTPRoute.RootRoute -> coordinator.gotoRoot()
            else -> Unit
        }
    }
}
