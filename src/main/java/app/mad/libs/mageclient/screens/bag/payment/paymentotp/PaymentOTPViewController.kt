/*
 * Runs the payment one-time-code screen. Clicks, the keyboard done action and text edits become
 * observable streams that are passed as one Input to PaymentOTPViewModel.transform, and each
 * returned output stream drives one part of the view. Every subscription is added to disposeBag.
 * While the activity output is true, the code field is frozen, the resend and help buttons are
 * disabled and submit shows as busy.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp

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

class PaymentOTPViewController : ViewModelController() {

	private val otpPrompt: TextView by bindView(R.id.mrp_money_otp_prompt)
	private val otpTextInput: StandardInputField by bindView(R.id.mrp_money_otp_text_input)
	private val submitOtpButton: StandardButton by bindView(R.id.mrp_money_submit_otp_button)
	private val noOtpReceivedButton: TextView by bindView(R.id.mrp_money_no_otp_received_button)
	private val otpResendViaSmsButton: StandardButton by bindView(R.id.mrp_money_otp_resend_via_sms_button)
	private val otpResendViaEmailButton: StandardButton by bindView(R.id.mrp_money_otp_resend_via_email_button)
	private val errorView: FormErrorView by bindView(R.id.error_view)
	private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
	private val successView: NestedScrollView by bindView(R.id.success_view)
	private val keepShoppingButton: StandardButton by bindView(R.id.keep_shopping_button)

	@Inject
	protected lateinit var viewModel: PaymentOTPViewModel

	override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
		// Injection has to happen here, before viewReady reads the lateinit viewModel, or that
		// read would throw.
		component.inject(this)

		return AppBarFrameContainer.inflate(R.layout.checkout_money_otp_screen, container, false)
				.withTitle(R.string.otp_sign_in)
	}

	override fun viewReady() {
		super.viewReady()

		// A submit can come from the button or from the keyboard done key, and merging them gives
		// the view model one stream: a tap and a done press each count as a separate submit.
		val selectSubmit: Observable<Unit> = Observable.merge(
				submitOtpButton.clicks(),
				otpTextInput.donePressed())
				.hideKeyboardOnAction()
		val selectResendEmail: Observable<Unit> = otpResendViaEmailButton.clicks()
		val selectResendSMS: Observable<Unit> = otpResendViaSmsButton.clicks()
		val selectNoOTPReceivedError: Observable<Unit> = noOtpReceivedButton.clicks()
		val otpCodeInput: Observable<String> = otpTextInput.textChanges()
		val selectKeepShopping: Observable<Unit> = keepShoppingButton.clicks()
		// Emits a single Unit as soon as it is subscribed, giving the view model a one-time ready
		// signal.
		val viewReady: Observable<Unit> = Observable.just(Unit)

		val input = PaymentOTPViewModel.Input(
				sendOtpAction = selectSubmit,
				resendViaSMSAction = selectResendSMS,
				resendViaEmailAction = selectResendEmail,
				noOtpSentAction = selectNoOTPReceivedError,
				otp = otpCodeInput,
				keepShoppingClicked = selectKeepShopping,
				viewReady = viewReady
		)
		val output = viewModel.transform(input, disposeBag)

		output.activity.drive {
			when (it) {
				true -> {
					// Hides any error left from an earlier attempt when a new request starts; the
					// errors stream shows it again if this one fails.
					errorView.hide()
					noOtpReceivedButton.isEnabled = false
					otpResendViaSmsButton.isEnabled = false
					otpResendViaEmailButton.isEnabled = false
					submitOtpButton.busy()
				}
				false -> {
					noOtpReceivedButton.isEnabled = true
					otpResendViaSmsButton.isEnabled = true
					otpResendViaEmailButton.isEnabled = true
					submitOtpButton.idle()
				}
			}
			// Runs for both true and false, so the field is frozen exactly while activity is true.
			otpTextInput.setFrozen(it)
		}.disposedBy(disposeBag)
		output.errors.drive {
			errorView.show(it)
		}.disposedBy(disposeBag)

		otpTextInput.bindInTextValidation(output.otpValid, disposeBag)

		output.otpResent.drive {
			// Each otpResent value replaces the prompt text rather than adding to it.
			otpPrompt.text = it
		}.disposedBy(disposeBag)

		// connection errors
		output.connected.drive {
			// Inverted: the connection error view is shown when connected is false and hidden when
			// it is true.
			connectionErrorView.toggle(!it)
		}.disposedBy(disposeBag)
	}
}
