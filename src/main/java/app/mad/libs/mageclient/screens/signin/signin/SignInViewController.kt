/*
 * Runs a sign-in screen by turning widget events into view-model inputs and drawing the
 * view-model's outputs back onto the widgets. viewReady builds one Input, calls transform once,
 * then subscribes to each output, and every subscription is tied to disposeBag. Two
 * PublishSubjects close the loop: the save-biometrics dialog, or a Skip, feeds
 * biometricSaveResult, and a successful biometric prompt feeds biometricSuccess. inflateView must
 * inject before viewReady reads viewModel.
 */
package app.mad.libs.mageclient.screens.signin.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.donePressed
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.shared.biometrics.BiometricAuthResult
import app.mad.libs.mageclient.shared.biometrics.BiometricSaveResult
import app.mad.libs.mageclient.shared.biometrics.RequestBiometrics
import app.mad.libs.mageclient.shared.biometrics.SaveBiometricsDialog
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SignInViewController : ViewModelController() {

    /**
     * Set by component.inject in inflateView; as a lateinit property, reading it before that
     * throws.
     */
    @Inject lateinit var viewModel: SignInViewModel

    private val signInErrorView: FormErrorView by bindView(R.id.sign_in_error_view)
    private val signInSignInButton: StandardButton by bindView(R.id.sign_in_sign_in_button)
    private val signInForgotPasswordButton: StandardButton by bindView(R.id.sign_in_forgot_password_button)
    private val signInDontHaveAnAccountButton: StandardButton by bindView(R.id.sign_in_dont_have_an_account_button)
    private val userNameEditText: StandardInputField by bindView(R.id.sign_up_username_edittext)
    private val passwordEditText: StandardInputField by bindView(R.id.sign_up_password_edittext)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection runs before the layout is returned, so viewModel is already set when viewReady
        // runs.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.screen_sign_in, container, false)
                .withTitle(R.string.sign_in_app_bar_title)
    }

    override fun viewReady() {
        super.viewReady()
        // Emits Unit after each successful biometric prompt; the view model gets it through
        // hide(), so it can subscribe but cannot push values into it.
        val signInActionSubject = PublishSubject.create<Unit>()
        // Carries the user's answer from SaveBiometricsDialog, or Skip; take(1) means only the
        // first answer reaches the view model.
        val biometricThing = PublishSubject.create<BiometricSaveResult>()
        // signInAction merges the button click with the password field's done key, so either one
        // submits.
        val inputs = SignInViewModel.Input(
                viewReady = Observable.just(Unit),
                email = userNameEditText.textChanges(),
                password = passwordEditText.textChanges(),
                signInAction = Observable.merge(signInSignInButton.clicks(), passwordEditText.donePressed()).hideKeyboardOnAction(),
                forgotPasswordAction = signInForgotPasswordButton.clicks(),
                dontHaveAnAccountAction = signInDontHaveAnAccountButton.clicks(),
                biometricSaveResult = biometricThing.hide().take(1),
                biometricSuccess = signInActionSubject.hide()
        )
        // transform is called once per viewReady, and the view model receives disposeBag to manage
        // its own subscriptions.
        val outputs = viewModel.transform(inputs, disposeBag)

        // When submitting is true, the old error is cleared, the button shows busy, both fields
        // freeze and the other buttons are disabled; false undoes all of this except the error
        // view, which stays hidden until submitError emits.
        outputs.submitActivity.drive { submitting ->
            if (submitting) {
                signInErrorView.hide()
                signInSignInButton.busy()
            } else {
                signInSignInButton.idle()
            }

            userNameEditText.setFrozen(submitting)
            passwordEditText.setFrozen(submitting)

            signInForgotPasswordButton.setEnabled(!submitting)
            signInDontHaveAnAccountButton.setEnabled(!submitting)
        }.disposedBy(disposeBag)

        outputs.submitError.drive {
            signInErrorView.show(it)
        }.disposedBy(disposeBag)

        // A value of true hides the banner and false shows the fixed message.
        outputs.showNoConnection.drive { hasConnection ->
            if (!hasConnection) {
                connectionErrorView.show("Please check your internet connection and try again.")
            } else {
                connectionErrorView.hide()
            }
        }.disposedBy(disposeBag)

        outputs.canPromptToSaveBiometrics.drive { shouldPrompt ->
            if (shouldPrompt) {
                // With no context there is no dialog, so Skip is sent instead, and
                // biometricSaveResult still emits once either way.
                context?.let {
                    SaveBiometricsDialog.showDialog(it, biometricThing)
                } ?: biometricThing.onNext(BiometricSaveResult.Skip)
            } else {
                biometricThing.onNext(BiometricSaveResult.Skip)
            }
        }.disposedBy(disposeBag)

        // Each request opens the biometric prompt on the host activity; only Success results pass,
        // and map turns them into Unit.
        val promptResult = outputs.promptToUseBiometrics.flatMapSafe {
            RequestBiometrics.showPrompt(it, activity as FragmentActivity)
        }.filter {
            it is BiometricAuthResult.Success
        }.map {}

        // Sends each successful prompt into signInActionSubject, which reaches the view model as
        // biometricSuccess.
        promptResult.bindTo(signInActionSubject, disposeBag)

        // Each field shows the validity state from its matching output.
        userNameEditText.bindInTextValidation(outputs.emailValid, disposeBag)
        passwordEditText.bindInTextValidation(outputs.passwordValid, disposeBag)
    }
}
