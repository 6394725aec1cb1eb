/*
 * Runs the email verification screen and connects its buttons and a verification token to
 * EmailVerificationViewModel. viewReady reads the string-list parameter back from args and
 * Base64-decodes an encoded link to get the token. It passes the token and the button click
 * streams to transform. The returned outputs drive the connection error banner, the success or
 * failure screens in the authentication flow or the bold "link sent" texts otherwise, and the
 * resend button's busy and idle states. A main-looper handler delays the button's return to idle,
 * and onDestroyView clears it.
 */
package app.mad.libs.mageclient.screens.signin.emailVerification

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import java.nio.charset.StandardCharsets

import javax.inject.Inject

import kotlin.text.equals
import kotlin.text.substringAfter

class EmailVerificationViewController(args: Bundle) : ViewModelController(args) {

    private val verificationLinkText: AppCompatTextView by bindView(
        R.id.email_verification_link
    )
    private val verifyEmailText: AppCompatTextView by bindView(R.id.please_verify_email_text)
    private val resendVerificationLinkButton: StandardButton by bindView(
        R.id.resend_verification_link_button
    )
    private val successSignInButton: StandardButton by bindView(R.id.success_sign_in_button)
    private val failureSignInButton: StandardButton by bindView(R.id.failure_sign_in_button)
    private val successScreen: ConstraintLayout by bindView(R.id.email_verification_success_screen)
    private val failureScreen: ConstraintLayout by bindView(R.id.email_verification_failure)
    private val edgeErrorView: EdgeErrorView by bindView(R.id.edge_error)
    /**
     * Uses the main looper so the delayed idle() call touches views on the UI thread. Its pending
     * callbacks are removed in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set by component.inject in inflateView. It must not be read before that call.
     */
    @Inject
    protected lateinit var viewModel: EmailVerificationViewModel

    /**
     * Wraps the parameter in a Bundle. viewReady reads it back under the key
     * "ViewControllerStringListParameter".
     */
    constructor(param: ViewControllerStringListParameter) : this(bundleParam(param))

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injects viewModel. This must happen before viewReady calls viewModel.transform.
        component.inject(this)
        val view = AppBarFrameContainer.inflate(R.layout.email_verification_screen, container, false)
        return view.withTitle("Verification")
    }

    override fun viewReady() {
        super.viewReady()
        val param = args.getParcelable<ViewControllerStringListParameter>(
            "ViewControllerStringListParameter"
        )
        val emailAddress = param?.getParam("emailAddress").orEmpty()
        // The match ignores case, so "authentication" also counts. A missing parameter compares
        // null with a non-null string, which gives false and selects the non-authentication
        // branch.
        val isAuthFlow = param?.getParam("flow").equals("Authentication", true)
        val encodedUrl = param?.getParam("encodedUrl").orEmpty()
        // Base64.decode throws IllegalArgumentException when the input is not valid Base64.
        val decodedUrl = Base64.decode(encodedUrl, Base64.DEFAULT)
        val decodedString = String(decodedUrl, StandardCharsets.UTF_8)
        // The verification token follows "evt=" in the decoded link
        val editText = decodedString.substringAfter("evt=")
        // The token is emitted once, and resend clicks are mapped to the email address.
        val inputs = EmailVerificationViewModel.Input(
            Observable.just(editText),
            resendVerificationLinkButton.clicks().map { emailAddress },
            successSignInButton.clicks(),
            failureSignInButton.clicks()
        )
        val output = viewModel.transform(inputs, disposeBag)

        output.connected.drive {
            // Shows the error view when connected emits false.
            edgeErrorView.toggle(!it)
        }.disposedBy(disposeBag)


        if (isAuthFlow) {
            output.isAuthenticated.drive {
                // Shows the failure screen only when both flags are false. Any true flag, such as
                // (false, true), shows the success screen.
                if (!it.first && !it.second) {
                    successScreen.visibility = View.GONE
                    failureScreen.visibility = View.VISIBLE
                    resendVerificationLinkButton.visibility = View.GONE

                } else {
                    successScreen.visibility = View.VISIBLE
                    resendVerificationLinkButton.visibility = View.GONE
                    failureScreen.visibility = View.GONE

                }
            }.disposedBy(disposeBag)
        } else {
            // context!! throws if no context is available at this point.
            val localisedEmailVerificationSentMsg = context!!.getString(
                R.string.email_verification_sent,
                emailAddress
            )
            // Bolds the email address inside the localized message.
            verificationLinkText.makeTextBold(localisedEmailVerificationSentMsg, emailAddress)

            val localisedVerifyEmailMsg =
                context!!.getString(R.string.email_verification_please_verify)
            // Bolds the fixed name inside the localized message.
            verifyEmailText.makeTextBold(
                localisedVerifyEmailMsg,
                "Northwind Outfitters"
            )
        }

        output.isLoading.drive {
            // Any emission sets the button busy, whatever its value. Only the isSent path returns
            // the button to idle.
            resendVerificationLinkButton.busy()
        }.disposedBy(disposeBag)

        output.isSent.drive {
            // After 3000 ms the button goes idle, but only if it is still visible. The
            // authentication branch sets it to GONE, so it is skipped there.
            handler.postDelayed({
                if (resendVerificationLinkButton.visibility == View.VISIBLE) {
                    resendVerificationLinkButton.idle()
                }
            }, 3000L)

        }.disposedBy(disposeBag)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Passing null removes every pending callback, so the delayed idle() never runs against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
    }
}
