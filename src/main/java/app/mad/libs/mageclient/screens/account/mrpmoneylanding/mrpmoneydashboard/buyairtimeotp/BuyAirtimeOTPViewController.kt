/*
 * Runs the screen where the user enters a one-time PIN (OTP) to finish buying airtime. In
 * viewReady, button clicks, keyboard done presses and text changes are packed into a
 * BuyAirtimeOTPViewModel.Input, and the Output streams are drawn back onto the views. The views
 * are bound lazily by id. component.inject in inflateView must run before viewReady reads
 * viewModelProvider. Every subscription is added to disposeBag.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.donePressed
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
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

class BuyAirtimeOTPViewController : ViewModelController {

    /**
     * Set by component.inject in inflateView. viewReady reads it, so it is uninitialised until
     * inflation has happened.
     */
    @Inject protected lateinit var viewModelProvider: BuyAirtimeOTPViewModelProvider

    constructor(args: Bundle): super(args)

    /**
     * bundleParam stores the param in the controller's args so it can be rebuilt from a Bundle.
     * viewReady reads it back under the key "BuyAirtimeOTPParam" with !!, so a Bundle without that
     * entry throws there.
     */
    constructor(param: BuyAirtimeOTPParam): this(bundleParam(param))

    private val otpPrompt by bindView<TextView>(R.id.mrp_money_otp_prompt)
    private val otpTextInput by bindView<StandardInputField>(R.id.mrp_money_otp_text_input)
    private val submitOtpButton by bindView<StandardButton>(R.id.mrp_money_submit_otp_button)
    private val noOtpReceivedButton by bindView<TextView>(R.id.mrp_money_no_otp_received_button)
    private val otpResendViaSmsButton by bindView<StandardButton>(R.id.mrp_money_otp_resend_via_sms_button)
    private val otpResendViaEmailButton by bindView<StandardButton>(R.id.mrp_money_otp_resend_via_email_button)
    private val errorView by bindView<FormErrorView>(R.id.error_view)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)
    private val successView by bindView<NestedScrollView>(R.id.success_view)
    private val keepShoppingButton by bindView<StandardButton>(R.id.keep_shopping_button)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        return AppBarFrameContainer
            .inflate(R.layout.buy_airtime_with_otp, container, false)
            .withTitle(R.string.otp_sign_in)
    }

    override fun viewReady() {
        super.viewReady()


        // The OTP can be submitted with the button or the keyboard done key. Both go through
        // hideKeyboardOnAction before reaching the view model.
        val submitAction = Observable.merge(
            submitOtpButton.clicks(),
            otpTextInput.donePressed()
        ).hideKeyboardOnAction()

        val input = BuyAirtimeOTPViewModel.Input(
            sendOtpAction = submitAction,
            resendViaSMSAction = otpResendViaSmsButton.clicks(),
            resendViaEmailAction = otpResendViaEmailButton.clicks(),
            noOtpSentAction = noOtpReceivedButton.clicks(),
            otp = otpTextInput.textChanges(),
            keepShoppingClicked = keepShoppingButton.clicks()
        )

        // The provider builds the view model from the param, and transform ties its subscriptions
        // to this controller's disposeBag.
        val output = viewModelProvider.viewModel(args.getParcelable<BuyAirtimeOTPParam>("BuyAirtimeOTPParam")!!).transform(input, disposeBag)

        // While a request is running, the error view is hidden, the resend and no-OTP buttons are
        // disabled, submit shows busy and the input is frozen. When activity turns false, only the
        // buttons and the input are restored, so the error view stays hidden until the next error.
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
            otpTextInput.setFrozen(it)
        }.disposedBy(disposeBag)

        output.errors.drive {
            errorView.show(it)
        }.disposedBy(disposeBag)

        otpTextInput.bindInTextValidation(output.otpValid, disposeBag)

        output.maskedContactDetails.drive {
            // The emitted value is appended to a fixed mask. For example, "1234" shows "OTP sent
            // to xxxx1234".
            otpPrompt.text = "OTP sent to xxxx${it}"
        }.disposedBy(disposeBag)

        // A resend overwrites the masked prompt with whatever text the view model emits.
        output.otpResent.drive {
            otpPrompt.text = it
        }.disposedBy(disposeBag)

        // This only makes the success view visible. Nothing here hides it again.
        output.success.drive{
            successView.visibility = View.VISIBLE
        }.disposedBy(disposeBag)

        // The connection error view is shown when connected emits false and hidden when it emits
        // true.
        output.connected.drive {
            connectionErrorView.toggle(it.not())
        }.disposedBy(disposeBag)

    }
}
