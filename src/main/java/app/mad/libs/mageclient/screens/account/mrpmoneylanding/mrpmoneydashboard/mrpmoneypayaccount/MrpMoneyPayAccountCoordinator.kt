/*
 * Handles navigation for the pay-account flow. goToPayAccount asks the injected RouterService for
 * its active router and pushes a new BagPaymentViewController onto it. When no router is active,
 * the safe call makes it do nothing.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController

import javax.inject.Inject

class MrpMoneyPayAccountCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToPayAccount() {
        routerService.activeRouter()
                ?.routeTo(BagPaymentViewController())
    }
}
