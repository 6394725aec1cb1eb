/*
 * Runs the card payment web view step of checkout. On viewReady it logs a Meta add-payment-info
 * event and a Pushwoosh payment-method event. It then picks a VAS or standard order type from the
 * optional request, and feeds that to the view model along with the web view status, back presses
 * and division. The view model's activity and payment-start outputs, built against disposeBag, are
 * then handed back to the base controller.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource

import android.os.Bundle

import app.mad.libs.domain.entities.division.Division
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

class CybersourceProcessingViewController : ThirdPartyPaymentViewController {

    override val appBarTitle: String = "Pay with Card"

    @Inject protected lateinit var viewModel: CybersourceProcessingViewModel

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
     * Pairs web page path fragments with payment outcomes for the base controller's status stream;
     * the error and failure pages both count as Failure.
     */
    override val webviewStates = mapOf(
        "checkout/success" to WebviewPaymentStatus.Success,
        "checkout/error" to WebviewPaymentStatus.Failure,
        "checkout/failure" to WebviewPaymentStatus.Failure
    )

    override fun viewReady() {
        super.viewReady()

        val webviewStatus = webviewStatus()

        val metaEvent = Bundle()
        metaEvent.putInt("fb_success", 1)
        logMetaEvent("fb_mobile_add_payment_info", metaEvent)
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

        val input = CybersourceProcessingViewModel.Input(
            paymentStatus = webviewStatus,
            backPressed = backPresses(),
            viewReady = orderType,
            division = division ?: Division.Apparel
        )

        val output = viewModel.transform(input, disposeBag)

        setupActivity(output.activity)
        startPayment(output.startPayment)
    }

    private fun logPushwooshPaymentMethod() {
        //Pushwoosh
        val userId = Pushwoosh.getInstance().userId
        val paymentMethod = "Card"

        val tagsBundle = TagsBundle.Builder()
                .putString("user_id", userId)
                .putString("payment_method", paymentMethod)
                .build()

        PushWooshUtility.sendEvent("Payment method added", tagsBundle)
    }
}
