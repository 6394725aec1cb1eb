/*
 * Opens each screen reachable from the B2B dashboard by building its view controller and routing
 * to it through whichever router the injected service reports as active. B2bDashboardRouter maps
 * each route to one of these methods. When activeRouter() returns null, the ?. call does nothing,
 * so the request has no visible effect.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewController
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsParameter
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController

import javax.inject.Inject

class B2bDashboardCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * Filled by field injection after construction, so none of the navigation methods may run
     * before injection has happened.
     */
    @Inject override lateinit var routerService: RouterService

    fun goToCreatedList(listId: String) {
        val parameter = B2bOrderListDetailsParameter(listId)
        routerService.activeRouter()?.routeTo(B2bOrderListDetailsViewController(parameter))
    }

    fun goToMyOrderLists() {
        routerService.activeRouter()?.routeTo(B2bMyOrderListsViewController())
    }

    fun gotoWebView(webViewName: B2bDashboardViewModel.B2bHelpButton){
        routerService.activeRouter()?.routeTo(WebViewViewController(WebViewParam(webViewName.url, webViewName.text)))
    }
}
