/*
 * Shows the payment-processing screen: it inflates the payment layout inside an app bar container
 * with a title, then binds the screen's activity overlay to the view model's output. inflateView
 * runs first and injects the view model, so viewReady can then call transform with a one-shot
 * ready signal and the back presses.
 */
package app.mad.libs.mageclient.screens.bag.processing.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringParameter
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import io.reactivex.Observable
import javax.inject.Inject

class BasicMethodProcessingViewController : ViewModelController {
    private val bagProcessPaymentActivity: ActivityOverlay
            by bindView(R.id.bag_process_payment_activity)
    private lateinit var appBarFrameContainer: AppBarFrameContainer

    @Inject
    protected lateinit var viewModel: BasicMethodProcessingViewModel

    constructor(args: Bundle) : super(args)
    /**
     * Wraps the parameter in a bundle so that inflateView can read it back from args under the
     * "ViewControllerStringParameter" key.
     */
    constructor(param: ViewControllerStringParameter) : this(bundleParam(param))

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to come before viewReady, because viewModel is lateinit and reading it
        // uninitialized throws.
        component.inject(this)

        // Falls back to "Processing Payment" when args hold no parameter under that key or its
        // value is null.
        val title = args.getParcelable<ViewControllerStringParameter>("ViewControllerStringParameter")?.value ?: "Processing Payment"

        appBarFrameContainer = AppBarFrameContainer.inflate(R.layout.base_payment_process, container)
        appBarFrameContainer.setTitle(title)

        return appBarFrameContainer
    }

    override fun viewReady() {
        super.viewReady()
        // Observable.just emits once, so each viewReady call triggers at most one placeOrder in
        // the view model.
        val input = BasicMethodProcessingViewModel.Input(
                viewReady = Observable.just(Unit),
                backPressed = backPresses()
        )
        val output = viewModel.transform(input, disposeBag)

        // The overlay follows the activity stream, and its subscription is released with
        // disposeBag.
        bagProcessPaymentActivity.bindInActivity(output.activity, disposeBag)
    }
}
