/*
 * Opens the screens that follow the bag detail screen: payment, product detail, the delivery step,
 * the guest checkout prompt and live chat. Each method builds a new view controller and routes to
 * it through routerService.activeRouter(). When no router is active, the call does nothing.
 * goToPayment also sets shared payment state before it navigates.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewController
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController
import app.mad.libs.mageclient.screens.bag.state.VasPaymentState
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController

import javax.inject.Inject

class BagDetailCoordinator @Inject constructor() : StackCoordinator() {

    /**
     * This is lateinit, so calling any navigation method before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var routerService: RouterService

    fun goToPayment() {
        // The pay-my-account flag is cleared before the payment controller is built, so that
        // screen does not see a true value left over from an earlier flow.
        VasPaymentState.setPayMyAccountFlow(false)

        routerService.activeRouter()?.let {
            val bagPayment = BagPaymentViewController()
            it.routeTo(bagPayment)
        }
    }

    fun goToProduct(productDetailParameter: ProductDetailParameter) {
        routerService.activeRouter()?.let {
            val productDetailsViewController = ProductDetailViewController(productDetailParameter)
            it.routeTo(productDetailsViewController)
        }
    }

    /**
     * Checkout here opens the delivery screen, not payment.
     */
    fun goToCheckout() {
        routerService.activeRouter()?.let {
            val deliveryStepViewController = BagDeliveryViewController()
            it.routeTo(deliveryStepViewController)
        }
    }

    fun goToGuestCheckoutPrompt() {
        routerService.activeRouter()?.let {
            val bagGuestPromptViewController = BagGuestPromptViewController()
            it.routeTo(bagGuestPromptViewController)
        }
    }

    fun help() {
        routerService.activeRouter()?.let { it.routeTo(LiveChatViewController()) }
    }
}
