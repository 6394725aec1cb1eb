/*
 * Lists the three navigation targets the dashboard can request, each carrying only the data its
 * destination screen needs.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard

import app.mad.libs.mageclient.framework.navigation.Route

sealed class B2bDashboardRoute : Route {
    class NewListRoute(val listId: String) : B2bDashboardRoute()
    object MyOrderListsRoute : B2bDashboardRoute()
    class WebViewRoute(val webViewName : B2bDashboardViewModel.B2bHelpButton) : B2bDashboardRoute()
}
