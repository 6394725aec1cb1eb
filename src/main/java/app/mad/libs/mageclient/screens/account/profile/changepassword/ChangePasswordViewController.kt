/*
 * Renders the change-password screen by feeding its three password fields and update button into
 * ChangePasswordViewModel and binding the returned streams back onto widgets. Injection happens
 * during inflation, and viewReady then calls transform once and drives each output. Every
 * subscription is added to disposeBag, so it ends with the controller.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.util.hideKeyboard

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class ChangePasswordViewController : ViewModelController() {

    private val oldPasswordInput: StandardInputField by bindView(R.id.old_password_input)
    private val newPasswordInput: StandardInputField by bindView(R.id.new_password_input)
    private val confirmPasswordInput: StandardInputField by bindView(R.id.new_password_confirm_input)

    private val updateButton: StandardButton by bindView(R.id.update_button)

    private val placeholder: View by bindView(R.id.placeholder)
    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val background: LinearLayout by bindView(R.id.change_password_container)

    @Inject
    protected lateinit var viewModel: ChangePasswordViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must run here, before viewReady reads viewModel, because the lateinit field
        // would throw if accessed first.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.change_password, container, false).withTitle("Change Password")
    }

    override fun viewReady() {
        super.viewReady()
        // Tapping the empty background moves focus to the placeholder view so no input keeps
        // focus, then hides the soft keyboard.
        background.setOnClickListener {
            placeholder.requestFocus()
            it.hideKeyboard()
        }
        // viewStarted emits a single Unit on subscription to signal the screen start once, while
        // the other inputs are live streams of clicks and text.
        val input = ChangePasswordViewModel.Input(
                viewStarted = Observable.just(Unit),
                updateClicked = updateButton.clicks(),
                oldPassUpdates = oldPasswordInput.textChanges(),
                newPassUpdates = newPasswordInput.textChanges(),
                confirmPassUpdates = confirmPasswordInput.textChanges())
        // transform receives disposeBag so its internal subscriptions share this controller's
        // lifetime with the bindings below.
        val output = viewModel.transform(input, disposeBag)
        oldPasswordInput.bindInTextValidation(output.oldPassValid, disposeBag)
        newPasswordInput.bindInTextValidation(output.newPassValid, disposeBag)
        output.confirmPassMatches.drive {
            // The tick is hidden before the error is shown, and the error is reset before the
            // tick, so the field never shows both at once.
            if (!it) {
                confirmPasswordInput.hideTick()
                confirmPasswordInput.error("Passwords do not match")
            } else {
                confirmPasswordInput.resetError()
                confirmPasswordInput.showTick()
            }
        }.disposedBy(disposeBag)
        output.isBusy.drive {
            // Starting a busy period clears any earlier form error, while ending it only hides the
            // overlay and leaves a new error from output.errors visible.
            if (it) {
                errorView.hide()
                busyOverlay.show()
            } else {
                busyOverlay.hide()
            }
        }.disposedBy(disposeBag)
        output.errors.drive {
            // Null errors are skipped, so the error view is cleared only by the next busy period
            // and not by a null emission.
            if(it != null) errorView.show(it)
        }.disposedBy(disposeBag)
    }

}
