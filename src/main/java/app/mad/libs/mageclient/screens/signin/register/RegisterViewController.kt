/*
 * Builds the sign-up form, turning its fields, buttons and two tappable links into Rx streams for
 * RegisterViewModel.transform and binding the returned output back onto the views. Two
 * PublishSubjects carry link taps, and a third carries country-code picks from the selector
 * callbacks. The phone stream merges text edits with code picks, so either one re-reads the full
 * field text. Output streams drive field validation marks, the username field's busy state, the
 * frozen state of the whole form during submission, error display and the connection banner, all
 * disposed through disposeBag.
 */
package app.mad.libs.mageclient.screens.signin.register

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.donePressed
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.extensions.ui.setBarToWhiteForLifecycleOfController
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.layout.hide.CountryCodeSelector
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RegisterViewController : ViewModelController() {

    /**
     * Filled by component.inject in inflateView, which runs before viewReady reads it.
     */
    @Inject lateinit var viewModel: RegisterViewModel

    private val signUpFirstnameEdittext: StandardInputField by bindView(R.id.sign_up_firstname_edittext)
    private val signUpLastnameEdittext: StandardInputField by bindView(R.id.sign_up_lastname_edittext)
    private val signUpUsernameEdittext: StandardInputField by bindView(R.id.sign_up_username_edittext)
    private val signUpPasswordEdittext: StandardInputField by bindView(R.id.sign_up_password_edittext)
    private val signUpPhonenumberEdittext: StandardInputField by bindView(R.id.sign_up_phonenumber_edittext)
    private val signUpButton: StandardButton by bindView(R.id.sign_up_button)
    private val alreadyHaveAccountButton: StandardButton by bindView(R.id.already_have_account_button)
    private val signUpTermsText: TextView by bindView(R.id.sign_up_terms_text)
    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val countrySelector: CountryCodeSelector by bindView(R.id.country_selector)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    /**
     * These subjects turn plain callbacks (span clicks, selector picks) into streams; a value is
     * seen only by subscribers already attached when onNext is called.
     */
    private val termsClicked = PublishSubject.create<String>()
    private val privacyClicked = PublishSubject.create<String>()
    private val countryCodeSubject = PublishSubject.create<String>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must come first so viewModel is set before any later use.
        component.inject(this)
        setBarToWhiteForLifecycleOfController()

        return AppBarFrameContainer
            .inflate(R.layout.screen_signup, container, false)
            .withTitle(R.string.register_screen_title)
    }

    override fun viewReady() {
        super.viewReady()

        setupLinks()

        // Submitting can come from the button or the done key on the phone field, which is the
        // last field on the form.
        val signUpActions: Observable<Unit> = Observable.merge(
            signUpButton.clicks(),
            signUpPhonenumberEdittext.donePressed()
        )

        val actionsWithKeyboardHidden = signUpActions.hideKeyboardOnAction()

        signUpPhonenumberEdittext.setOnCountryCodeClicked {
            countrySelector.show()
        }

        // The first element of the selected pair is applied to the field and also pushed to
        // countryCodeSubject, so a code change alone can refresh the phone stream.
        countrySelector.setOnSelected {
            signUpPhonenumberEdittext.setCountryCode(it.first)
            countryCodeSubject.onNext(it.first)
        }

        // Merging the two sources means a code pick re-validates the number even when its text did
        // not change.
        val phoneNumberChanges = signUpPhonenumberEdittext
            .textChanges()
            .mergeWith(countryCodeSubject.share())

        // The value each source emits is ignored; every emission reads the field's full current
        // text instead.
        val phoneUpdated = phoneNumberChanges.map { signUpPhonenumberEdittext.getText() }

        val input = RegisterViewModel.Input(
            signUpFirstnameEdittext.textChanges(),
            signUpLastnameEdittext.textChanges(),
            signUpUsernameEdittext.textChanges(),
            signUpPasswordEdittext.textChanges(),
            phoneUpdated,
            actionsWithKeyboardHidden,
            alreadyHaveAccountButton.clicks(),
            termsClicked,
            privacyClicked
        )

        // The view model receives disposeBag, so its subscriptions end with this controller's.
        val output = viewModel.transform(input, disposeBag)

        signUpFirstnameEdittext.bindInTextValidation(output.firstNameValid, disposeBag)
        signUpLastnameEdittext.bindInTextValidation(output.lastNameValid, disposeBag)
        signUpPasswordEdittext.bindInTextValidation(output.passwordValid, disposeBag)
        signUpUsernameEdittext.bindInTextValidation(output.emailValid, disposeBag)
        signUpPhonenumberEdittext.bindInTextValidation(output.phoneNumberValid, disposeBag)

        // While the email availability check runs, any earlier tick is hidden and a busy indicator
        // is shown; false returns the field to idle.
        output.emailAvailableActivity.drive {
            if (it) {
                signUpUsernameEdittext.hideTick()
                signUpUsernameEdittext.busy()
            } else {
                signUpUsernameEdittext.idle()
            }
        }.disposedBy(disposeBag)

        // True disables the other button and freezes all five fields; false re-enables them, so
        // both states must keep the same set of views.
        output.submitActivity.drive {
            if (it) {
                errorView.hide()
                signUpButton.busy()
                alreadyHaveAccountButton.isEnabled = false
            } else {
                signUpButton.idle()
                alreadyHaveAccountButton.isEnabled = true
            }

            signUpFirstnameEdittext.setFrozen(it)
            signUpLastnameEdittext.setFrozen(it)
            signUpPasswordEdittext.setFrozen(it)
            signUpUsernameEdittext.setFrozen(it)
            signUpPhonenumberEdittext.setFrozen(it)
        }.disposedBy(disposeBag)

        // A new error is shown here; it is hidden again when the next submission starts.
        output.submitError.drive { errorView.show(it) }.disposedBy(disposeBag)

        // The banner is shown when connected is false and hidden when it is true.
        output.connected.drive { connectionErrorView.toggle(!it) }.disposedBy(disposeBag)
    }

    /**
     * Makes two phrases of the terms sentence tappable, each sending its URL into the matching
     * subject.
     */
    private fun setupLinks() {
        val string: SpannableString =
                SpannableString("By creating a profile you are agreeing to the Example Group’s terms & conditions and privacy policy.")

        val termsSpan: ClickableSpan = object : ClickableSpan() {
            // context!! throws if the controller has no context at the moment of the tap.
            override fun onClick(v: View) { termsClicked.onNext(ContentURLBuilder.getTermsUrl(context!!)) }

            // The default ClickableSpan drawing adds an underline; it is removed after the base
            // styling is applied.
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                tp.isUnderlineText = false
            }
        }

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) { privacyClicked.onNext(ContentURLBuilder.getPrivacyPolicyUrl(context!!)) }

            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                tp.isUnderlineText = false
            }
        }

        // The end offsets are start plus phrase length: "terms & conditions" has 18 characters and
        // "privacy policy" has 14, so each span covers exactly its phrase.
        string.setSpan(termsSpan, string.indexOf("terms & conditions"), string.indexOf("terms & conditions") + 18, SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(privacySpan, string.indexOf("privacy policy"), string.indexOf("privacy policy") + 14, SPAN_EXCLUSIVE_EXCLUSIVE)

        signUpTermsText.text = string
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans; the
        // transparent highlight removes the tap background colour.
        signUpTermsText.movementMethod = LinkMovementMethod.getInstance()
        signUpTermsText.highlightColor = Color.TRANSPARENT
    }
}
