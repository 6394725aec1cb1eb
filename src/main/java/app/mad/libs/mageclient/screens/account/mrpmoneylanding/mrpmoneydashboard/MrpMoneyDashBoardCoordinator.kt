/*
 * Opens the follow-on screens of the account dashboard by passing a newly built view controller to
 * the base router's routeTo. MrpMoneyDashBoardRouter maps each dashboard route to one of these
 * methods.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewController

import javax.inject.Inject

class MrpMoneyDashBoardCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    /**
     * Each route method builds a fresh controller on every call. It skips navigation entirely when
     * baseRouter returns null.
     */
    fun routeToSettings() {
        routerService.baseRouter()?.routeTo(MrpMoneySettingsViewController())
    }

    fun routeToPayAccount() {
        routerService.baseRouter()?.routeTo(MrpMoneyPayAccountViewController())
    }

    fun routeToSelectPayMethod() {
        routerService.baseRouter()?.routeTo(MrpMoneySelectPayMethodViewController())
    }

    /**
     * The credit increase controller comes from the creditincreasewebview package.
     */
    fun routeToCreditIncrease() {
        routerService.baseRouter()?.routeTo(MrpMoneyApplyCreditViewController())
    }
}
