/*
 * Runs the instant EFT payment web view step of checkout. On viewReady it logs a Pushwoosh
 * payment-method event tagged EFT/Bank and picks a VAS or standard order type from the optional
 * request. It passes that order type to the view model along with back presses and the web view
 * status. The view model's activity and payment-start outputs, built against disposeBag, are then
 * handed to the base controller.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft

import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.screens.bag.processing.OrderType
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus
import app.mad.libs.mageclient.screens.bag.processing.thirdparty.ThirdPartyPaymentViewController

import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle

import io.reactivex.Observable

import javax.inject.Inject

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

class InstantEFTProcessingViewController : ThirdPartyPaymentViewController {

    override val appBarTitle: String = "Pay with EFT"

    @Inject protected lateinit var viewModel: InstantEFTProcessingViewModel

    constructor() : super()

    /**
     * Read in viewReady, so it must be set before the view is ready; a non-null value selects a
     * VAS order and null a standard one.
     */
    var vasOrderRequest : VASOrderRequest? = null
    constructor(vasOrderRequest : VASOrderRequest?) : this() {
        this.vasOrderRequest = vasOrderRequest
    }
    
    override fun callInjector(component: StoreComponent) {
        component.inject(this)
    }

    /**
     * Besides the checkout success, error and failure pages, a PendingInvestigation fragment
     * counts as Failure, status=Error maps to Error and ozow/notify maps to
     * MagentoBaseWebsiteVisible, so the view model can receive four distinct outcomes.
     */
    override val webviewStates = mapOf(
        "checkout/success" to WebviewPaymentStatus.Success,
        "checkout/error" to WebviewPaymentStatus.Failure,
        "checkout/failure" to WebviewPaymentStatus.Failure,
        "PendingInvestigation" to WebviewPaymentStatus.Failure,
        "status=Error" to WebviewPaymentStatus.Error,
        "ozow/notify" to WebviewPaymentStatus.MagentoBaseWebsiteVisible
    )

    override fun viewReady() {
        super.viewReady()

        logPushwooshPaymentMethod()

        var orderType : Observable<OrderType>? = null

        if (vasOrderRequest != null) {
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check.
            orderType = Observable.just(OrderType.VAS(vasOrderRequest!!))
        }

        if (orderType == null) {
            orderType = Observable.just(OrderType.STANDARD)
        }

        val input = InstantEFTProcessingViewModel.Input(
            backPressed = backPresses(),
            paymentStatus = webviewStatus(),
            viewReady = orderType
        )

        val output = viewModel.transform(input, disposeBag)

        setupActivity(output.activity)
        startPayment(output.startPayment)
    }

    private fun logPushwooshPaymentMethod() {
        //Pushwoosh
        val userId = Pushwoosh.getInstance().userId
        val paymentMethod = "EFT/Bank"

        val tagsBundle = TagsBundle.Builder()
                .putString("user_id", userId)
                .putString("payment_method", paymentMethod)
                .build()

        PushWooshUtility.sendEvent("Payment method added", tagsBundle)
    }
}
