/*
 * Translates landing routes into calls on the injected coordinator, so screens ask for a
 * destination without knowing how it is pushed.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MrpMoneyLandingRouter @Inject constructor() :
    StackRouter<MrpMoneyLandingRoute> {

    @Inject
    protected lateinit var coordinator: MrpMoneyLandingCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: MrpMoneyLandingRoute) {
        // Each route maps to exactly one coordinator method, so a new route needs its own branch
        // here.
        when (route) {
            is MrpMoneyLandingRoute.GoToDashBoard -> coordinator.routeToMRPMoneyDashBoard()
            is MrpMoneyLandingRoute.GoToAirtime -> coordinator.routeToAirtime()
            is MrpMoneyLandingRoute.GoToInsuranceOptions -> coordinator.routeToInsuranceOptions()
        }
    }
}
