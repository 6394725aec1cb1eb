/*
 * Turns buy-airtime route values into calls on the injected coordinator: goTo passes OtpRoute's
 * param to gotoOtpRoute, and goBack delegates directly.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class BuyAirtimeRouter @Inject constructor() : StackRouter<BuyAirtimeRoute> {

    /**
     * Because this is an injected lateinit field, calling goTo or goBack before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var coordinator: BuyAirtimeCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: BuyAirtimeRoute) {
        when (route) {
            is BuyAirtimeRoute.OtpRoute -> coordinator.gotoOtpRoute(route.param)
            else -> Unit
        }
    }
}
