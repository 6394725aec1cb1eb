/*
 * Returns the base navigation stack to its root when the router forwards the PopToRoot route.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import javax.inject.Inject

class MrpMoneyApplyCreditDetailsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToRoot() {
        // If baseRouter() returns null, nothing is popped.
        routerService.baseRouter()?.apply {
            popToRoot()
        }
    }
}
