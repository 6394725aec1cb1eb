/*
 * Translates dashboard routes into coordinator navigation calls, so screen code never needs to
 * know which controller a route opens.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MrpMoneyDashBoardRouter @Inject constructor() : StackRouter<MrpMoneyDashBoardRoute> {

    @Inject
    protected lateinit var coordinator: MrpMoneyDashBoardCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: MrpMoneyDashBoardRoute) {
        // The when lists all four sealed subclasses. A new dashboard route needs both a branch
        // here and a matching coordinator method.
        when (route) {
            is MrpMoneyDashBoardRoute.SettingsRoute -> coordinator.routeToSettings()
            is MrpMoneyDashBoardRoute.PayAccountRoute -> coordinator.routeToPayAccount()
            is MrpMoneyDashBoardRoute.SelectPayMethodRoute -> coordinator.routeToSelectPayMethod()
            is MrpMoneyDashBoardRoute.CreditIncreaseRoute -> coordinator.routeToCreditIncrease()
        }
    }
}
