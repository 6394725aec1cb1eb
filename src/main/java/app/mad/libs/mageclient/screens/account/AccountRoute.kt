/*
 * Lists every account-area destination as a closed hierarchy. Screens that need no input are
 * singleton objects, and screens that need input are classes carrying those values as vals.
 * AccountRouter.goTo maps each subtype to one navigation call.
 */
package app.mad.libs.mageclient.screens.account

import app.mad.libs.domain.entities.content.ContentType
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route

sealed class AccountRoute: Route {
    object SignInToFetchAccount : AccountRoute()
    /**
     * Carries a deep-link target. AccountRouter sends it to ContentCoordinator rather than
     * AccountCoordinator.
     */
    class DeeplinkContent(val contentAction: ContentType, val division: Division) : AccountRoute()
    object LinkMRPMoneyRoute: AccountRoute()
    object ProfileRoute: AccountRoute()
    object StoreLocator: AccountRoute()
    object Settings: AccountRoute()
    object MRPMoneyRoute : AccountRoute()
    object B2bLanding : AccountRoute()
    class B2bDashboard(val cardNumber: String) : AccountRoute()
    object WishList : AccountRoute()
    object MyOrdersRoute : AccountRoute()
    object ReceiptRoute : AccountRoute()
    object GiftRegistryRoute : AccountRoute()
    object LiveChat : AccountRoute()
    class WebViewRoute(val url: String, val label: String) : AccountRoute()
    object ValueAddedServiceRoute: AccountRoute()
}
