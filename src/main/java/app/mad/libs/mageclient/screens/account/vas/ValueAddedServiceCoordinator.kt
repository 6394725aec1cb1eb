/*
 * Opens the value-added service screens on the base router. Each route method builds a fresh
 * electricity, movie or medical voucher controller tagged with Division.Money and passes it to
 * routeTo. ValueAddedServiceRouter forwards its routes here.
 */
package app.mad.libs.mageclient.screens.account.vas

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewController
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewController
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewController
import javax.inject.Inject

class ValueAddedServiceCoordinator @Inject constructor() : StackCoordinator() {
    @Inject
    public override lateinit var routerService: RouterService

    /**
     * If baseRouter() returns null, the safe call skips navigation silently, and the same holds
     * for the other two methods.
     */
    fun routeToElectricity() {
        routerService.baseRouter()?.routeTo(
            BuyElectricityViewController().withDivision(Division.Money)
        )
    }

    fun routeToMovies() {
        routerService.baseRouter()?.routeTo(
            MovieVoucherViewController().withDivision(Division.Money)
        )
    }
    fun routeToMedical() {
        routerService.baseRouter()?.routeTo(
            MedicalVoucherViewController().withDivision(Division.Money)
        )
    }

}
