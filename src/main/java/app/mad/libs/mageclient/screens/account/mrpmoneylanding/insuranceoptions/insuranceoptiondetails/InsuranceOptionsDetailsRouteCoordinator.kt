/*
 * Coordinator that the insurance option details router calls to clear the navigation stack back to
 * its root screen.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class InsuranceOptionsDetailsRouteCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun resetToRoot() {
        // Does nothing when no base router is available.
        routerService.baseRouter()?.popToRoot()
    }
}
