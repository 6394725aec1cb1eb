/*
 * Opens the pay-my-account screen by pushing a new MrpMoneyPayAccountViewController onto the base
 * router, reached through the injected routerService.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewController

import javax.inject.Inject

class MrpMoneySelectPayMethodCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun routeToPayMyAccount() {
        // If baseRouter() returns null, the safe call skips routing, so no screen opens and no
        // error is raised.
        routerService.baseRouter()?.routeTo(MrpMoneyPayAccountViewController())
    }
}
