/*
 * Turns route objects into coordinator calls: back navigation and each route case are forwarded to
 * the injected coordinator, which must be injected before either method runs.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class BuyElectricityRouter @Inject constructor() : StackRouter<BuyElectricityRoute> {

    @Inject
    protected lateinit var coordinator: BuyElectricityCoordinator

    override fun goBack() = coordinator.goBack()

    override fun goTo(route: BuyElectricityRoute) {
        when (route) {
            is BuyElectricityRoute.PayAccountRoute -> coordinator.goToPayAccount(route.param)
        }
    }
}
