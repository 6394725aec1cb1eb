/*
 * Dispatches AccountRoute values to navigation. goTo matches the route type and calls the matching
 * AccountCoordinator method, passing along any carried values such as the card number, or the URL
 * and label. Deep-link content is the one exception: it is turned into a ContentRoute and sent to
 * ContentCoordinator. Both coordinators are injected lateinit fields and must be set before goTo
 * is called.
 */
package app.mad.libs.mageclient.screens.account

import app.mad.libs.domain.entities.content.ContentType
import app.mad.libs.mageclient.framework.navigation.AppRouter
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator
import app.mad.libs.mageclient.shared.content.routing.ContentRoute
import javax.inject.Inject

class AccountRouter @Inject constructor() : AppRouter<AccountRoute> {

    @Inject protected lateinit var coordinator: AccountCoordinator
    @Inject protected lateinit var contentCoordinator: ContentCoordinator

    /**
     * Each of the sixteen AccountRoute subtypes has exactly one branch here, so a new subtype
     * needs its own branch to be routed.
     */
    override fun goTo(route: AccountRoute) {
        when(route) {
            is AccountRoute.SignInToFetchAccount -> coordinator.routeToSignInToProvideLogin()
            is AccountRoute.LinkMRPMoneyRoute -> coordinator.routeToLinkMRPMoney()
            is AccountRoute.ProfileRoute -> coordinator.routeToProfile()
            is AccountRoute.StoreLocator -> coordinator.routeToStoreLocator()
            is AccountRoute.Settings -> coordinator.routeToSettings()
            is AccountRoute.MRPMoneyRoute -> coordinator.routeToMRPMoney()
            is AccountRoute.B2bLanding -> coordinator.routeToB2bLanding()
            is AccountRoute.B2bDashboard -> coordinator.routeToB2bDashboard(route.cardNumber)
            is AccountRoute.WishList -> coordinator.routeToWishList()
            is AccountRoute.MyOrdersRoute -> coordinator.routeToMyOrders()
            is AccountRoute.ReceiptRoute -> coordinator.routeToInStoreReceipts()
            is AccountRoute.GiftRegistryRoute -> coordinator.routeToGiftRegistry()
            is AccountRoute.LiveChat -> coordinator.routeToLiveChat()
            is AccountRoute.WebViewRoute -> coordinator.routeToWebView(route.url, route.label)
            is AccountRoute.ValueAddedServiceRoute -> coordinator.routeToValueAddedService()
            is AccountRoute.DeeplinkContent -> {
                // contentAction is a val, so each is-check smart-casts it and its id can be read.
                // The id and route.division are forwarded unchanged into the matching
                // ContentRoute.
                when (route.contentAction) {
                    is ContentType.Product -> {
                        contentCoordinator.routeToContentRoute(ContentRoute.Product(route.contentAction.id, route.division))
                    }
                    is ContentType.Category -> {
                        contentCoordinator.routeToContentRoute(ContentRoute.Category(route.contentAction.id, route.division))
                    }
                    is ContentType.CMS -> {
                        // ContentType.CMS maps to ContentRoute.CMSBlock, the only branch where the
                        // source and target names differ.
                        contentCoordinator.routeToContentRoute(ContentRoute.CMSBlock(route.contentAction.id, route.division))
                    }
                }
            }
        }
    }
}
