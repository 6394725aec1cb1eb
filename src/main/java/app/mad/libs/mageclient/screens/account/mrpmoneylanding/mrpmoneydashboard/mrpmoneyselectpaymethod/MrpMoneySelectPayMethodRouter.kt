/*
 * Turns MrpMoneySelectPayMethodRoute values into coordinator calls: going back is handed straight
 * to the coordinator, and PayAccountRoute opens the pay-my-account screen.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MrpMoneySelectPayMethodRouter @Inject constructor() : StackRouter<MrpMoneySelectPayMethodRoute> {

    @Inject protected lateinit var coordinator: MrpMoneySelectPayMethodCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: MrpMoneySelectPayMethodRoute) {
        when(route){
            // Each new route object needs its own branch here to reach a coordinator method.
            MrpMoneySelectPayMethodRoute.PayAccountRoute -> coordinator.routeToPayMyAccount()
        }
    }
}
