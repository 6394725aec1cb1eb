/*
 * Screen for buying prepaid electricity that binds three text fields and a purchase button to
 * BuyElectricityViewModel. Inflation injects dependencies. viewReady then builds the view model's
 * Input from click and text-change streams plus a one-time start signal, calls transform once, and
 * wires each Output stream back to the widgets. Every subscription made here is added to
 * disposeBag.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class BuyElectricityViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: BuyElectricityViewModel

    private val meterNumberEditText: StandardInputField by bindView(R.id.meter_number_edit_text)
    private val amountEditText: StandardInputField by bindView(R.id.amount_edit_text)
    private val emailEditText: StandardInputField by bindView(R.id.email_edit_text)
    private val purchaseButton: StandardButton by bindView(R.id.purchase_button)
    private val busyOverlay: ActivityOverlay by bindView(R.id.busy_overlay)
    private val edgeError: EdgeErrorView by bindView(R.id.edge_error)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen here, before viewReady reads viewModel, or the lateinit field
        // would throw on first access.
        component.inject(this)
        container.clearFocus()
        return AppBarFrameContainer.inflate(R.layout.vas_electricty, container, false).withTitle("Buy Prepaid Electricity")
    }

    override fun viewReady() {
        super.viewReady()

        val transformInput = BuyElectricityViewModel.Input(
            viewStarted = Observable.just(Unit),
            purchaseClicked = purchaseButton.clicks(),
            amountToBePaid = amountEditText.textChanges(),
            emailForNotification = emailEditText.textChanges(),
            meterNumber = meterNumberEditText.textChanges()
        )

        // Passing disposeBag lets the view model register its own subscriptions alongside the ones
        // made below.
        val transformOutput = viewModel.transform(transformInput, disposeBag)

        amountEditText.bindInTextValidation(transformOutput.amountTextValid, disposeBag)

        emailEditText.bindInTextValidation(transformOutput.emailTextValid, disposeBag)

        meterNumberEditText.bindInTextValidation(transformOutput.meterNumberValid, disposeBag)

        // Each default amount both fills the amount field and hides the busy overlay, so the
        // overlay is dismissed only once a default value arrives.
        transformOutput.defaultAmount.drive {
            amountEditText.setText(it)
            busyOverlay.hide()
        }.disposedBy(disposeBag)

        // Show a busy state on the meter number field while it is being checked
        transformOutput.meterNumberAvailableActivity.drive {
            // While checking, the tick is hidden before the busy state is shown, so an earlier
            // success mark does not sit beside it.
            if (it) {
                meterNumberEditText.hideTick()
                meterNumberEditText.busy()
            } else {
                meterNumberEditText.idle()
            }
        }.disposedBy(disposeBag)

        // The edge error is shown when connected emits false and hidden when it emits true.
        transformOutput.connected.drive {
            edgeError.toggle(!it)
        }.disposedBy(disposeBag)
    }
}
