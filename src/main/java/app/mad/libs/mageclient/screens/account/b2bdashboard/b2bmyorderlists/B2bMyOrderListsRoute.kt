/*
 * Navigation targets from the order lists screen; the single route carries the chosen list's id.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists

import app.mad.libs.mageclient.framework.navigation.Route

sealed class B2bMyOrderListsRoute : Route {
    class SelectedListRoute(val listId: String) : B2bMyOrderListsRoute()
}
