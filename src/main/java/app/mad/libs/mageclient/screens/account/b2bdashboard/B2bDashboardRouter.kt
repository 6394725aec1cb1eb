/*
 * Turns each dashboard route into the matching coordinator call, unpacking the list id or help
 * button that the route carries.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class B2bDashboardRouter @Inject constructor() : StackRouter<B2bDashboardRoute> {

    /**
     * Injected after construction; goBack and goTo both depend on it and must not be called before
     * injection.
     */
    @Inject protected lateinit var coordinator: B2bDashboardCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: B2bDashboardRoute) {
        when (route) {
            is B2bDashboardRoute.NewListRoute -> coordinator.goToCreatedList(route.listId)
            is B2bDashboardRoute.MyOrderListsRoute -> coordinator.goToMyOrderLists()
            is B2bDashboardRoute.WebViewRoute -> coordinator.gotoWebView(route.webViewName)
        }
    }
}
