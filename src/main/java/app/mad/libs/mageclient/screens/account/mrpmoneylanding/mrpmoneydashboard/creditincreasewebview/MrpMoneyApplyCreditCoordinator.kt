/*
 * Opens the credit details screen on the base router when asked, using a router service that
 * dependency injection supplies after construction.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsViewController

import javax.inject.Inject

class MrpMoneyApplyCreditCoordinator @Inject constructor() : StackCoordinator() {
    
    @Inject
    override lateinit var routerService: RouterService
    
    fun gotoDetails() {
        // If baseRouter() returns null, nothing is routed and no error is raised.
        routerService.baseRouter()?.routeTo(MrpMoneyApplyCreditDetailsViewController())
    }
    
}
