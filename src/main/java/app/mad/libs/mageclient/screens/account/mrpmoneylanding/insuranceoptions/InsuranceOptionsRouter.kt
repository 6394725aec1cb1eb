/*
 * Turns each screen route into a coordinator call, and passes goBack straight through; the
 * coordinator is field-injected, so injection must come before either method runs.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class InsuranceOptionsRouter @Inject constructor() : StackRouter<InsuranceOptionsRoute> {

    @Inject protected lateinit var coordinator: InsuranceOptionsRouteCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: InsuranceOptionsRoute) {
        // The when has only the details route, whose parameter is handed on unchanged.
        when (route) {
            is InsuranceOptionsRoute.GoToInsuranceOptionDetails ->
                coordinator.routeToInsuranceOptionDetails(route.parameter)
        }
    }

}
