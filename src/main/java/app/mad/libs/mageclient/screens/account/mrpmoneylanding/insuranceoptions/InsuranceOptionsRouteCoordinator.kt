/*
 * Opens the insurance option details screen by building its view controller from the given
 * parameter and pushing it on the base router. When baseRouter() returns null, nothing is shown
 * and no error is raised.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewController

import javax.inject.Inject

class InsuranceOptionsRouteCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun routeToInsuranceOptionDetails(parameter: InsuranceOptionsParameter) {
        routerService.baseRouter()?.routeTo(InsuranceOptionDetailsViewController(parameter))
    }

}
