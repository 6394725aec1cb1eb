/*
 * Shows the pay-my-account screen and connects it to MrpMoneyPayAccountViewModel in an Rx
 * input/output style. viewReady builds three input streams: a one-shot ready signal, amount text
 * changes and pay clicks passed through hideKeyboardOnAction. It passes them to transform together
 * with disposeBag. It then drives the returned outputs into the views: the busy overlay, the
 * statement pay-by date and instalment, the currency text, the connection banner and the error
 * overlay. Every subscription is added to disposeBag, so all of them end together.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyDashboardInfo
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class MrpMoneyPayAccountViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: MrpMoneyPayAccountViewModel

    private val payAmountInput: StandardInputField by bindView(R.id.pay_amount_input)
    private val payButton: StandardButton by bindView(R.id.pay_account_button)
    private val activityOverlay: ActivityOverlay by bindView(R.id.pay_amount_activity)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val busyOverlay: ActivityOverlay by bindView(R.id.mrp_money_dashboard_activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val payByText: TextView by bindView(R.id.pay_by_text)
    private val instalmentText: TextView by bindView(R.id.instalment_text)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen before viewReady reads viewModel, and inflateView is where the
        // StoreComponent is available.
        component.inject(this)

        return AppBarFrameContainer
                .inflate(R.layout.mrp_money_pay_account, container, false)
                .withTitle("Pay My Account")
    }

    override fun viewReady() {
        super.viewReady()
        // Emits Unit once, which gives the view model a single signal that the view is ready.
        val viewLoad = Observable.just(Unit)
        val payAmountTextChange = payAmountInput.textChanges()

        val onPay = payButton.clicks()
                .hideKeyboardOnAction()

        val transform = viewModel.transform(MrpMoneyPayAccountViewModel.Input(
                viewReady = viewLoad,
                payAmount = payAmountTextChange,
                payButtonClicks = onPay), disposeBag)

        activityOverlay.bindInActivity(transform.isBusy, disposeBag)

        transform.mrpMoneyDashboardInfo
                .drive { dashboardInfo: MrpMoneyDashboardInfo ->
                    if (dashboardInfo.statement == null) {
                        payByText.text = "N/A"
                        instalmentText.text = "N/A"
                    }

                    dashboardInfo.statement?.let { statement ->
                        payByText.text = statement.statementPayByDate
                        // A missing instalment amount falls back to 0.0f. For example, 1234.5
                        // shows as R1234.50 and null shows as R0.00. String.format uses the
                        // default locale, which can change the decimal separator.
                        instalmentText.text = String.format("R%.2f", statement.instalmentAmount
                                ?: 0.0f)
                    }
                }.disposedBy(disposeBag)

        transform.currency
                .drive { payAmountInput.setCurrencyText(it) }.disposedBy(disposeBag)

        // toggle receives the inverse of connected, so a false value from the stream passes true.
        transform.connected
                .drive { connectionErrorView.toggle(!it) }
                .disposedBy(disposeBag)

        transform.errors
                .drive { errorText ->
                    busyOverlay.hide()
                    errorOverlay.show(errorText.orEmpty())
                }.disposedBy(disposeBag)
    }
}
