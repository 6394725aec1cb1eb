/*
 * Turns landing-screen navigation requests into screen pushes. Each route method builds a new view
 * controller tagged with Division.Money and hands it to the base router from the injected
 * RouterService. When baseRouter() returns null, the safe call skips the push and the request is
 * dropped without error.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewController

import javax.inject.Inject

class MrpMoneyLandingCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Field injection fills this after construction, so no route method may run before injection
     * completes.
     */
    @Inject
    override lateinit var routerService: RouterService

    fun routeToMRPMoneyDashBoard() {
        routerService.baseRouter()?.routeTo(MrpMoneyDashBoardViewController().withDivision(Division.Money))
    }

    fun routeToAirtime() {
        routerService.baseRouter()?.routeTo(BuyAirtimeViewController().withDivision(Division.Money))
    }

    fun routeToInsuranceOptions(){
        routerService.baseRouter()?.routeTo(InsuranceOptionsViewController().withDivision(Division.Money))
    }
}
