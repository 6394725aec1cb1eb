/*
 * Shows the password reset form and connects its widgets to ResetPasswordViewModel. The view is
 * inflated and the controller injected first. Once the view is ready, the widget streams and the
 * reset token go into the view model's transform. Each resulting stream then drives field
 * validation, button busy state, a form error banner or a connection banner. Every subscription is
 * added to disposeBag, which ties its lifetime to the controller.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringParameter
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

class ResetPasswordViewController(bundle: Bundle) : ViewModelController(bundle) {

    /**
     * Packs the parameter into the bundle that viewReady later reads the token back from.
     */
    constructor(param: ViewControllerStringParameter) : this(bundleParam(param))

    private val emailInput: StandardInputField by bindView(R.id.email_input)
    private val newPasswordInput: StandardInputField by bindView(R.id.new_password_input)
    private val newPasswordInputConfirm: StandardInputField by bindView(R.id.new_password_input_confirm)
    private val confirmButton: StandardButton by bindView(R.id.confirm_button)
    private val formError: FormErrorView by bindView(R.id.form_error)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    @Inject protected lateinit var viewModel: ResetPasswordViewModel

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection has to happen here, before viewReady, because viewModel is a lateinit field
        // that viewReady reads.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.update_password, container, false)
            .withTitle(R.string.update_password_screen_title)
    }

    override fun viewReady() {
        super.viewReady()

        // The reset token arrives as the controller's string parameter
        val token = args.getParcelable<ViewControllerStringParameter>("ViewControllerStringParameter")!!.value

        // Arguments go in the Input constructor's order: token, new password, confirmation, button
        // clicks, then email. The token stream emits its single value once and completes.
        val input = ResetPasswordViewModel.Input(
            Observable.just(token),
            newPasswordInput.textChanges(),
            newPasswordInputConfirm.textChanges(),
            confirmButton.clicks(),
            emailInput.textChanges()
        )

        val output = viewModel.transform(input, disposeBag)

        newPasswordInput.bindInTextValidation(output.passwordValid, disposeBag)
        emailInput.bindInTextValidation(output.emailValid, disposeBag)

        // A match clears any earlier error before showing the tick, while a mismatch shows a fixed
        // message.
        output.passwordConfirmValid.drive {
            if (it) {
                newPasswordInputConfirm.resetError()
                newPasswordInputConfirm.showTick()
            } else {
                newPasswordInputConfirm.error("Passwords do not match")
            }
        }.disposedBy(disposeBag)

        output.activity.drive { inProgress ->
            if (inProgress) {
                // Hiding the previous form error as a new attempt starts keeps a stale message
                // from showing during the request.
                formError.hide()
                confirmButton.busy()
            } else {
                confirmButton.idle()
            }

            // Both password fields freeze while a request runs and unfreeze when it ends, but the
            // email field stays editable.
            newPasswordInput.setFrozen(inProgress)
            newPasswordInputConfirm.setFrozen(inProgress)
        }.disposedBy(disposeBag)

        output.errors.drive {
            formError.show(it)
        }.disposedBy(disposeBag)

        // The connectivity value is negated before it toggles the edge error view, so the banner
        // follows the absence of a connection.
        output.connectivity.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }
}
