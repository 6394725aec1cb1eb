/*
 * Turns each account-area navigation request into a single screen push. Each method builds a view
 * controller and hands it to the router from RouterService.baseRouter(); some also attach a
 * parameter object, a division or shared state first. AccountRouter calls these methods, one per
 * AccountRoute. Because every call uses a null-safe baseRouter() lookup, a missing base router
 * makes the call do nothing instead of failing.
 */
package app.mad.libs.mageclient.screens.account

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.mageclient.framework.navigation.Coordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardParameter
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewController
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewController
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewController
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewController
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewController
import app.mad.libs.mageclient.screens.account.profile.ProfileViewController
import app.mad.libs.mageclient.screens.account.settings.SettingsViewController
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewController
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewController
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModel
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import javax.inject.Inject

class AccountCoordinator @Inject constructor() : Coordinator {

    /**
     * Read only by routeToWishList. As a lateinit field, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var currentDivisionsProvider: CurrentDivisionsProvider
    /**
     * Every method below gets its base router from this service. The same lateinit rule applies,
     * so it must be injected before any route call.
     */
    @Inject protected lateinit var routerProviderService: RouterService

    /**
     * Unlike the other routes, this one passes two VerticalChangeHandler instances. The sign-in
     * options screen therefore animates vertically instead of using routeTo's single-controller
     * form.
     */
    fun routeToSignInToProvideLogin() {
        routerProviderService.baseRouter()?.routeTo(SignInOptionsViewController(),
            VerticalChangeHandler(), VerticalChangeHandler())
    }

    fun routeToMRPMoney() {
        routerProviderService.baseRouter()?.routeTo(MrpMoneyLandingViewController())
    }

    fun routeToLinkMRPMoney() {
        // Sets static state on MrpMoneyOTPViewModel before the controller is built, so the value
        // is already in place when the linking screen starts. It is not cleared here, so it stays
        // Account until other code changes it.
        MrpMoneyOTPViewModel.linkingContext = MrpMoneyOTPContext.Account
        routerProviderService.baseRouter()?.routeTo(LinkMRPMoneyViewController(true))
    }

    fun routeToProfile() {
        routerProviderService.baseRouter()?.routeTo(ProfileViewController())
    }

    fun routeToStoreLocator() {
        routerProviderService.baseRouter()?.routeTo(FindAStoreViewController())
    }

    fun routeToSettings() {
        routerProviderService.baseRouter()?.routeTo(SettingsViewController())
    }

    fun routeToB2bLanding() {
        routerProviderService.baseRouter()?.routeTo(B2bLandingViewController())
    }

    /**
     * The card number is wrapped unchanged in B2bDashboardParameter. The controller is always
     * tagged with Division.Home, whatever the current divisions are.
     */
    fun routeToB2bDashboard(cardNumber: String) {
        val param = B2bDashboardParameter(cardNumber)
        routerProviderService.baseRouter()?.routeTo(
                B2bDashboardViewController(param)
                    .withDivision(Division.Home)
        )
    }

    fun routeToWishList() {
        // Divisions are read from the provider at call time, so the wish list gets whatever
        // divisions are current when the route fires.
        routerProviderService.baseRouter()?.routeTo(
            WishListViewController.viewController(currentDivisionsProvider.divisions())
        )
    }

    fun routeToMyOrders() {
        routerProviderService.baseRouter()?.routeTo(MyOrdersViewController())
    }

    fun routeToInStoreReceipts() {
        routerProviderService.baseRouter()?.routeTo(InStoreReceiptsViewController())
    }

    fun routeToGiftRegistry() {
        routerProviderService.baseRouter()?.routeTo(SelectGiftRegistryViewController())
    }

    fun routeToLiveChat() {
        routerProviderService.baseRouter()?.routeTo(LiveChatViewController())
    }

    fun routeToWebView(url: String, label: String) {
        routerProviderService.baseRouter()?.routeTo(WebViewViewController(WebViewParam(url, label)))
    }

    fun routeToValueAddedService() {
        routerProviderService.baseRouter()?.routeTo(ValueAddedServiceViewController())
    }
}
