/*
 * Opens the detail screen for one order list on whichever router is currently active, wrapping the
 * chosen list id in a details parameter. The injected router service must be set before any
 * routing call.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsParameter
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewController
import javax.inject.Inject

class B2bMyOrderListsCoordinator @Inject constructor() :
        StackCoordinator() {
    @Inject
    override lateinit var routerService: RouterService

    fun routeToSelectedOrderList(orderListId: String) {
        val parameter = B2bOrderListDetailsParameter(orderListId)
        // Because of the safe call, nothing happens when no router is active.
        routerService.activeRouter()?.routeTo(B2bOrderListDetailsViewController(parameter))
    }
}
