/*
 * Builds the OTP entry screen and connects it to its view model. Submit, done key, resend via SMS
 * or email, no-OTP-received and typed text feed the view model's Input, and the Output streams
 * drive the views back. The view model comes from the injected provider, using the
 * MrpMoneyOTPParam read from the controller's arguments. Injection in inflateView therefore has to
 * happen before viewReady runs. Every subscription is tied to disposeBag.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp

import android.os.Bundle
import android.os.Parcelable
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
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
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

class MrpMoneyOTPViewController : ViewModelController {

    @Inject protected lateinit var viewModelProvider: MrpMoneyOTPViewModelProvider

    private val otpPrompt: TextView by bindView(R.id.mrp_money_otp_prompt)
    private val otpTextInput: StandardInputField by bindView(R.id.mrp_money_otp_text_input)
    private val submitOtpButton: StandardButton by bindView(R.id.mrp_money_submit_otp_button)
    private val noOtpReceivedButton: TextView by bindView(R.id.mrp_money_no_otp_received_button)
    private val otpResendViaSmsButton: StandardButton by bindView(R.id.mrp_money_otp_resend_via_sms_button)
    private val otpResendViaEmailButton: StandardButton by bindView(R.id.mrp_money_otp_resend_via_email_button)

    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    /**
     * Wraps the parameter into the argument Bundle so the controller can be rebuilt from its args
     * alone. viewReady reads it back under the key "MrpMoneyOTPParam".
     */
    constructor(params: MrpMoneyOTPParam) : this(bundleParam(params))

    constructor(args: Bundle) : super(args)

    override fun inflateView(
            inflater: LayoutInflater,
            container: ViewGroup,
            component: StoreComponent
    ): View {
        // Injection must come first, because viewReady uses viewModelProvider.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.link_mrp_money_with_otp, container, false)
                .withTitle(R.string.otp_sign_in)
    }

    override fun viewReady() {
        super.viewReady()
        // Submit taps and the keyboard done action are merged into one send stream, so either of
        // them triggers the same submission. hideKeyboardOnAction is applied to the merged stream.
        val input = MrpMoneyOTPViewModel.Input(
                sendOtpAction = Observable.merge(
                        submitOtpButton.clicks(),
                        otpTextInput.donePressed()
                ).hideKeyboardOnAction(),
                resendViaSMSAction = otpResendViaSmsButton.clicks(),
                resendViaEmailAction = otpResendViaEmailButton.clicks(),
                noOtpSentAction = noOtpReceivedButton.clicks(),
                otp = otpTextInput.textChanges()
        )
        // checkNotNull throws IllegalStateException if the argument is absent. The cast on the
        // next line throws ClassCastException if a different Parcelable is stored there.
        val parcelable = (checkNotNull(args.getParcelable<Parcelable>("MrpMoneyOTPParam")))
        val output = viewModelProvider.viewModel(parcelable as MrpMoneyOTPParam).transform(input, disposeBag)

        output.activity.drive {
            // When a request is in flight (true), the error form is hidden, the other actions are
            // disabled and submit shows busy. False re-enables the actions but does not show the
            // error form again; only a new errors emission does that.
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
            // The input is frozen exactly while busy, so the OTP cannot be edited during a
            // request.
            otpTextInput.setFrozen(it)
        }.disposedBy(disposeBag)

        output.errors.drive {
            errorView.show(it)
        }.disposedBy(disposeBag)

        otpTextInput.bindInTextValidation(
                output.otpValid,
                disposeBag
        )

        // Only the tail of the destination is shown; for example, an emission of "1234" shows "OTP
        // sent to xxxx1234".
        output.maskedContactDetails.drive {
            otpPrompt.text = "OTP sent to xxxx$it"
        }.disposedBy(disposeBag)

        // A resend message replaces the prompt outright, so whichever of this stream and the
        // masked-contact stream emitted last decides the text.
        output.otpResent.drive {
            otpPrompt.text = it
        }.disposedBy(disposeBag)

        // The banner gets the inverse of connectivity, so it receives true when the connection is
        // lost.
        output.connected.drive { connected -> connectionErrorView.toggle(connected.not()) }
                .disposedBy(disposeBag)
    }
}
