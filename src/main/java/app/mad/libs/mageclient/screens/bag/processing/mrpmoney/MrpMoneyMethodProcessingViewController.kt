/*
 * Runs the pay-with-my-account processing screen. It inflates an app-bar container and picks
 * either a value-added-service order or a standard order. It passes that choice and the back
 * presses to the view model, then binds the view model's activity stream to the overlay indicator.
 */
package app.mad.libs.mageclient.screens.bag.processing.mrpmoney

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.screens.bag.processing.OrderType
import app.mad.libs.mageclient.screens.bag.state.VasPaymentState
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import io.reactivex.Observable
import javax.inject.Inject

class MrpMoneyMethodProcessingViewController() : ViewModelController() {

    /**
     * Set only by component.inject inside inflateView, so it must not be read before that call.
     */
    @Inject protected lateinit var viewModel: MrpMoneyMethodProcessingViewModel

    var vasOrderRequest: VASOrderRequest? = null
    private val bagProcessPaymentActivity by bindView<ActivityOverlay>(R.id.bag_process_payment_activity)
    private lateinit var appBarFrameContainer: AppBarFrameContainer

    /**
     * Stores the request given at creation, but viewReady replaces it with the value held in
     * VasPaymentState.
     */
    constructor(vasOrderRequest: VASOrderRequest?) : this() {
        this.vasOrderRequest = vasOrderRequest
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        appBarFrameContainer = AppBarFrameContainer.inflate(R.layout.base_payment_process, container)
        this.appBarFrameContainer.setTitle("Pay with my account.")
        return appBarFrameContainer
    }

    override fun viewReady() {
        super.viewReady()
        this.vasOrderRequest = VasPaymentState.vasOrderRequest
        // A non-null request gives a single OrderType.VAS emission that carries it; null gives a
        // single STANDARD emission.
        val orderTypeObservable =
            this.vasOrderRequest?.let { Observable.just<OrderType>(OrderType.VAS(it)) }
                ?: Observable.just<OrderType>(OrderType.STANDARD)

        val input = MrpMoneyMethodProcessingViewModel.Input(backPressed = backPresses(), viewReady = orderTypeObservable)

        val output = viewModel.transform(input, disposeBag)
        // Shows the placing-order activity flag on the overlay, and disposeBag releases the
        // subscription.
        bagProcessPaymentActivity.bindInActivity(output.activity, disposeBag)
    }
}
