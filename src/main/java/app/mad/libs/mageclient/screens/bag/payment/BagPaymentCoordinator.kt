/*
 * Turns payment-flow navigation requests into screen transitions, one method per destination, each
 * building that destination's view controller from its arguments and pushing it. BagPaymentRouter
 * calls these methods, and the injected RouterService supplies the router they act on. Most
 * methods use the active router, and all of them go through a null-safe call, so a missing router
 * makes the request do nothing. Linking MRP Money also writes shared state on MrpMoneyOTPViewModel
 * before it routes.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringParameter
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressParam
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewController
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewController
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.cybersource.CybersourceProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewController
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModel
import app.mad.libs.mageclient.screens.webview.WebViewParam
import app.mad.libs.mageclient.screens.webview.WebViewViewController
import javax.inject.Inject

class BagPaymentCoordinator @Inject constructor() : StackCoordinator() {
    /**
     * Set by injection; any call made before injection throws
     * UninitializedPropertyAccessException, because every method here reads it.
     */
    @Inject
    override lateinit var routerService: RouterService

    fun goToInstantEFT(vasOrderRequest: VASOrderRequest?) {
        routerService.activeRouter()?.routeTo(InstantEFTProcessingViewController(vasOrderRequest))
    }

    fun goToBasicMethod(title: String) {
        routerService.activeRouter()?.routeTo(BasicMethodProcessingViewController(ViewControllerStringParameter(title)))
    }

    fun goToLinkMRPMoney() {
        // Sets a shared value on MrpMoneyOTPViewModel before the link screen is pushed, so
        // anything reading linkingContext afterwards sees Checkout until other code overwrites it.
        MrpMoneyOTPViewModel.linkingContext = MrpMoneyOTPContext.Checkout
        routerService.activeRouter()?.routeTo(LinkMRPMoneyViewController(true))
    }

    fun gotoPayWithMRPMoney(vasOrderRequest: VASOrderRequest?) {
        routerService.activeRouter()?.routeTo(MrpMoneyMethodProcessingViewController(vasOrderRequest))
    }

    fun addAddress(guestCheckout: Boolean) {
        // Only the middle flag depends on the caller; the first and last are always passed as true
        // from this flow.
        routerService.activeRouter()?.routeTo(
            AddAddressViewController(AddAddressParam(true, guestCheckout, true))
        )
    }

    fun goToCybersource(vasOrderRequest: VASOrderRequest?) {
        routerService.activeRouter()?.routeTo(CybersourceProcessingViewController(vasOrderRequest))
    }

    fun goBackToApp() {
        // Unlike the other methods, this one pushes nothing and unwinds the active router's stack
        // instead.
        routerService.activeRouter()?.popToRoot()
    }

    fun help() {
        routerService.activeRouter()?.routeTo(LiveChatViewController())
    }

    fun goToOtp() {
        routerService.activeRouter()?.routeTo(PaymentOTPViewController())
    }

    fun routeToWebView(url: String, label: String) {
        // Uses the base router rather than the active one, so the web view goes onto a different
        // stack from the other payment screens.
        routerService.baseRouter()?.routeTo(WebViewViewController(WebViewParam(url, label)))
    }

    fun goToGuestCheckoutPrompt() {
        routerService.activeRouter()?.routeTo(BagGuestPromptViewController())
    }
}
