/*
 * Shows the outcome screen of a scan-to-pay one-time-PIN step, either a success layout with the
 * paid amount or a failure layout with a retry button. inflateView injects the view model, and
 * viewReady then feeds it one ready signal plus done and retry clicks. viewReady subscribes to two
 * outputs: connection status drives an error view, and each payment result picks which layout is
 * visible. All subscriptions are tied to disposeBag, so they end together with the view.
 */
package app.mad.libs.mageclient.screens.scantopay.otp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageplatform.extension.toPriceString
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject

class ScanToPayOTPCompletionViewController() : ViewModelController() {

    /**
     * Holds the outcome of the latest payment result and stays false until one arrives.
     */
    private var success = false
    @Inject protected lateinit var viewModel: ScanToPayOTPCompletionViewModel

    private val successScreenLayout: ConstraintLayout by bindView(R.id.s2p_success_view)
    private val failureScreenLayout: ConstraintLayout by bindView(R.id.s2p_error_view)
    private val amountTextView: AppCompatTextView by bindView(R.id.amount_text)
    private val doneButton: StandardButton by bindView(R.id.done_button)
    private val retryButton: StandardButton by bindView(R.id.retry_button)

    private val connectionErrorView: EdgeErrorView by bindView(
        R.id.edge_error
    )

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection has to happen here, before viewReady reads the lateinit viewModel, or that
        // read would throw.
        component.inject(this@ScanToPayOTPCompletionViewController)
        return AppBarFrameContainer.inflate(
            R.layout.scan_to_pay_otp_competion,
            container,
            false
        )
    }

    override fun viewReady() {
        super.viewReady()

        // Observable.just emits a single Unit and completes, so the view model sees the view as
        // ready exactly once per viewReady.
        val input = ScanToPayOTPCompletionViewModel.Input(
            viewReady = Observable.just(Unit),
            doneClicked = doneButton.clicks(),
            retryClicked = retryButton.clicks()
        )
        val output = viewModel.transform(input, disposeBag)

        output.connected
            .drive {
                // The error view gets the inverse of the connected flag, so it is switched on when
                // the connection is lost.
                connectionErrorView.toggle(!it)
            }
            .disposedBy(disposeBag)

        // For example, a status code of "00" counts as success and shows the amount, while null, "
        // " or "ERR12" each show the failure layout.
        output.processPayment
            .drive {
                // A blank status code or one containing "ERR" counts as a failed payment
                success = !it.statusCode.orEmpty().isBlank() && !it.statusCode.orEmpty().contains("ERR")
                // Each payment result redraws the screen. setupView shows one layout and hides
                // the other.
                setupView(success, it.amount)
            }
            .disposedBy(disposeBag)
    }

    private fun setupView(status: Boolean, amount: Double) {

        if (status) {
            successScreenLayout.visibility = View.VISIBLE
            failureScreenLayout.visibility = View.GONE
            // The amount is only written on success, so after a failure the text view keeps
            // whatever it held before.
            amountTextView.text = amount.toPriceString()
        } else {
            successScreenLayout.visibility = View.GONE
            failureScreenLayout.visibility = View.VISIBLE
        }
    }
}
