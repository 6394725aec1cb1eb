/*
 * Shows the scan-to-pay OTP entry screen. It injects its dependencies, inflates the layout inside
 * an app-bar container, and feeds button clicks, text edits and a one-shot ready signal into
 * ScanToPayOTPViewModel. The view model's outputs come back to toggle a busy state, show errors
 * and field validation, and replace the prompt text after a resend. They also show a connection
 * banner when offline. Every subscription is bound to the controller's dispose bag.
 */
package app.mad.libs.mageclient.screens.scantopay.otp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.donePressed
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject

class ScanToPayOTPViewController : ViewModelController() {
    @Inject
    protected lateinit var viewModel: ScanToPayOTPViewModel

    /**
     * Views are looked up by id lazily, so they may only be touched after inflateView has returned
     * the layout.
     */
    private val otpPrompt: TextView by bindView(R.id.mrp_money_otp_prompt)
    private val otpTextInput: StandardInputField by bindView(R.id.mrp_money_otp_text_input)
    private val submitOtpButton: StandardButton by bindView(R.id.mrp_money_submit_otp_button)
    private val noOtpReceivedButton: TextView by bindView(R.id.mrp_money_no_otp_received_button)
    private val otpResendViaSmsButton: StandardButton by bindView(R.id.mrp_money_otp_resend_via_sms_button)
    private val otpResendViaEmailButton: StandardButton by bindView(R.id.mrp_money_otp_resend_via_email_button)
    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val keepShoppingButton: StandardButton by bindView(R.id.keep_shopping_button)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection happens before inflation so that viewModel is set by the time viewReady calls
        // transform.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.checkout_money_otp_screen, container, false)
                .withTitle(R.string.otp_sign_in)
    }

    override fun viewReady() {
        super.viewReady()
        // A tap on the submit button and the keyboard's done action count as the same submit
        // event.
        val submitObservable = Observable.merge(
                submitOtpButton.clicks(),
                otpTextInput.donePressed()
        ).hideKeyboardOnAction()

        val resendViaEmailObservable = otpResendViaEmailButton.clicks()
        val resendViaSmsObservable = otpResendViaSmsButton.clicks()
        val noOtpReceivedObservable = noOtpReceivedButton.clicks()
        // Input takes its arguments by position, so this order must match its constructor. The SMS
        // stream is passed before the email stream even though the email observable is declared
        // first.
        val input = ScanToPayOTPViewModel.Input(
                submitObservable,
                resendViaSmsObservable,
                resendViaEmailObservable,
                noOtpReceivedObservable,
                otpTextInput.textChanges(),
                keepShoppingButton.clicks(),
                Observable.just(Unit)
        )
        val output = viewModel.transform(input, disposeBag)
        // While activity is true, the resend and no-OTP taps are blocked, submit shows its busy
        // state and any old error is hidden. When activity ends, the buttons are re-enabled but
        // the error view is left alone, so a new error stays visible.
        output.activity.drive {
            if (it) {
                errorView.hide()
                noOtpReceivedButton.isEnabled = false
                otpResendViaSmsButton.isEnabled = false
                otpResendViaEmailButton.isEnabled = false
                submitOtpButton.busy()
            } else {
                noOtpReceivedButton.isEnabled = true
                otpResendViaSmsButton.isEnabled = true
                otpResendViaEmailButton.isEnabled = true
                submitOtpButton.idle()
            }
            // This runs for both values, so the text field is frozen exactly while activity is
            // true.
            otpTextInput.setFrozen(it)
        }.disposedBy(disposeBag)
        output.errors.drive { errorView.show(it) }.disposedBy(disposeBag)
        otpTextInput.bindInTextValidation(output.otpValid, disposeBag)
        output.otpResent.drive { otpPrompt.text = it }.disposedBy(disposeBag)
        // The banner shows when connected is false and hides when it is true.
        output.connected.drive { connectionErrorView.toggle(!it) }.disposedBy(disposeBag)
    }
}
