/*
 * Turns insurance option details routes into coordinator calls. Both back navigation and the
 * return-to-root route go through the injected coordinator.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class InsuranceOptionsDetailsRouter @Inject constructor() : StackRouter<InsuranceOptionsDetailsRoute> {

    @Inject
    protected lateinit var coordinator: InsuranceOptionsDetailsRouteCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: InsuranceOptionsDetailsRoute) {
        // A new route subclass needs a branch here.
        when (route) {
            is InsuranceOptionsDetailsRoute.GoBackToRoot -> coordinator.resetToRoot()
        }
    }
}
