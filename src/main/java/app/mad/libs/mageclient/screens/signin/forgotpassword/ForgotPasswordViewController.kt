/*
 * Builds the forgot-password form screen and wires it to its view model. It reads the email passed
 * in its arguments, prefills the input, and feeds text changes and send triggers into the view
 * model's transform. The returned outputs then drive the button's busy state, input freezing, the
 * connectivity banner, error messages and email validation. Injection runs in inflateView, so
 * viewModelProvider is usable only from viewReady onward.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class ForgotPasswordViewController(args: Bundle) : ViewModelController(args) {

    /**
     * Wraps the parameter with bundleParam so it arrives as args through the Bundle constructor.
     */
    constructor(param: ForgotPasswordParameter) : this(bundleParam(param))

    private val forgotPasswordSendButton: StandardButton by bindView(R.id.forgot_password_send_button)
    private val forgotPasswordEmailInput: StandardInputField by bindView(R.id.forgot_password_email_input)
    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    @Inject
    protected lateinit var viewModelProvider: ForgotPasswordViewModel.ForgotPasswordViewModelProvider

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // This has to run before viewReady, which reads the injected viewModelProvider.
        component.inject(this)

        return AppBarFrameContainer.inflate(R.layout.forgot_password, container, false)
                .withTitle(R.string.forgot_password_app_bar_title)
    }

    /**
     * Called when our view is ready to be configured
     *
     * This is where we can bind the ViewModel
     */
    override fun viewReady() {
        super.viewReady()

        // Button taps and the keyboard's done action are merged, so either one triggers a send.
        val sendPressed = Observable.merge(
                forgotPasswordSendButton.clicks(),
                forgotPasswordEmailInput.donePressed()
        ).hideKeyboardOnAction()

        val emailParcel = args.getParcelable<ForgotPasswordParameter>("ForgotPasswordParameter")
        // orEmpty turns a missing parameter into an empty prefill. The view model call below still
        // needs the parameter, because it dereferences it with !!.
        val email = emailParcel?.emailAddress.orEmpty()

        forgotPasswordEmailInput.setText(email, true)

        val input = ForgotPasswordViewModel.Input(
                emails = forgotPasswordEmailInput.textChanges(),
                sendAction = sendPressed
        )

        // The view model is built for the passed parameter. Its subscriptions are tied to
        // disposeBag, so they end when the bag is disposed.
        val output = viewModelProvider
                .viewModel(args.getParcelable("ForgotPasswordParameter")!!)
                .transform(input, disposeBag)

        // When a send starts, the previous error is hidden and the button shows busy. When it
        // ends, the button goes back to idle.
        output.activity.drive { isSending ->

            if (isSending) {
                errorView.hide()
                forgotPasswordSendButton.busy()
            } else {
                forgotPasswordSendButton.idle()
            }

            // Freeze here if our request is sending
            forgotPasswordEmailInput.setFrozen(isSending)
        }.disposedBy(disposeBag)

        // Toggle edge error views for connectivity
        output.connectivity.drive { isConnected ->
            connectionErrorView.toggle(!isConnected)
        }.disposedBy(disposeBag)

        // Each emitted message stays visible until the next send hides it.
        output.errors.drive { errorMessage ->
            errorView.show(errorMessage)
        }.disposedBy(disposeBag)

        // Connects the email validity stream to the input's validation display, with the
        // subscription owned by disposeBag.
        forgotPasswordEmailInput.bindInTextValidation(output.emailValid, disposeBag)
    }
}
