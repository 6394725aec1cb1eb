/*
 * Runs the card-holder step of a B2B sign-up. It collects first name, last name, ID and two phone
 * numbers, and feeds their edits and button clicks into B2bCardHolderViewModel as one Input. It
 * then shows the returned Output as field validation, a busy overlay, an error overlay, a
 * connection banner and a success panel. Each field stream merges live text changes with a subject
 * that is pushed once after binding, so validation also sees the starting values. The phone
 * streams also read the field again whenever its country code changes, and every subscription is
 * held by disposeBag.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.android.launchToTelephone
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2BFormParam
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.layout.hide.CountryCodeSelector

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * The Bundle constructor takes the saved arguments. The secondary constructor wraps a B2BFormParam
 * through bundleParam, and viewReady reads it back from args under the key "B2BFormParam".
 */
class B2bCardHolderViewController(args: Bundle) : ViewModelController(args) {
    constructor(b2BFormParam: B2BFormParam) : this(bundleParam(b2BFormParam))

    /**
     * Set by component.inject in inflateView, so it can be used only after the view has been
     * inflated.
     */
    @Inject protected lateinit var viewModel: B2bCardHolderViewModel

    private val signUpTermsText: TextView by bindView(R.id.sign_up_terms_text)
    private val mobileCountrySelector: CountryCodeSelector by bindView(R.id.mobile_country_selector)
    private val businessCountrySelector: CountryCodeSelector by bindView(R.id.business_country_selector)
    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val applyButton: StandardButton by bindView(R.id.apply_button)
    private val firstNameEditText: StandardInputField by bindView(R.id.first_name_input)
    private val lastNameEditText: StandardInputField by bindView(R.id.last_name_input)
    private val idEditText: StandardInputField by bindView(R.id.id_input)
    private val mobileNumberEditText: StandardInputField by bindView(R.id.mobile_number_input)
    private val businessNumberEditText: StandardInputField by bindView(R.id.business_number_input)
    private val callText: AppCompatTextView by bindView(R.id.b2b_signup_completion_text)
    private val callImage: AppCompatImageView by bindView(R.id.b2b_signup_completion_image)
    private val successView: NestedScrollView by bindView(R.id.success_view)
    private val keepShoppingButton: StandardButton by bindView(R.id.keep_shopping_button)

    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    /**
     * Each of these two subjects carries the URL built when its link span is tapped, and goes to
     * the view model as a link-press input.
     */
    private val termsClicked = PublishSubject.create<String>()
    private val privacyClicked = PublishSubject.create<String>()
    /**
     * These subjects let the controller push a field's current text on demand. viewReady merges
     * them with the field's own textChanges.
     */
    private val firstNameSubject = PublishSubject.create<String>()
    private val lastnameSubject = PublishSubject.create<String>()
    private val idSubject = PublishSubject.create<String>()
    private val emailSubject = PublishSubject.create<String>()
    private val mobileTextSubject = PublishSubject.create<String>()
    private val businessTextSubject = PublishSubject.create<String>()
    /**
     * Starts as false and turns true on success. As a BehaviorSubject it replays the latest value
     * to any later subscriber in the view model.
     */
    private val hasCompletedSubject = BehaviorSubject.createDefault(false)
    /**
     * These subjects emit the selected dial code, so changing only the code still makes the
     * matching phone stream emit again.
     */
    private val mobileCountryCodeSubject = PublishSubject.create<String>()
    private val businessCountryCodeSubject = PublishSubject.create<String>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen here, before viewReady reads viewModel.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.b2b_card_holder, container, false)
                .withTitle("Card Holder's Information")
    }

    override fun viewReady() {
        super.viewReady()
        setupCountryCodes()
        setupLinks()

        // The code is set on the field before the subject fires, so the merged stream below reads
        // the field after the new code is in place.
        mobileCountrySelector.setOnSelected {
            mobileNumberEditText.setCountryCode(it.first)
            mobileCountryCodeSubject.onNext(it.first)
        }

        businessCountrySelector.setOnSelected {
            businessNumberEditText.setCountryCode(it.first)
            businessCountryCodeSubject.onNext(it.first)
        }

        // Both text edits and code changes map to a fresh getText() of the whole field, so the
        // emitted value never comes from the raw event.
        val mobileTextChanged = mobileNumberEditText.textChanges()
                .mergeWith(mobileCountryCodeSubject.share())
                .map { _ -> mobileNumberEditText.getText() }

        val businessTextChanged = businessNumberEditText.textChanges()
                .mergeWith(businessCountryCodeSubject.share())
                .map { _ -> businessNumberEditText.getText() }

        // viewStarted emits the form parameter once for each subscription.
        val input = B2bCardHolderViewModel.Input(
                viewStarted = Observable.just(args.getParcelable("B2BFormParam")),
                mobileTextChanged = mobileTextChanged.mergeWith(mobileTextSubject) ,
                businessTextChanged = businessTextChanged.mergeWith(businessTextSubject),
                firstName = firstNameEditText.textChanges().mergeWith(firstNameSubject),
                lastname = lastNameEditText.textChanges().mergeWith(lastnameSubject),
                id = idEditText.textChanges().mergeWith(idSubject),
                nextPressed = appBar.appBarRightButton.clicks().mergeWith(applyButton.clicks()),
                termsLinkPressed = termsClicked,
                privacyLinkPressed = privacyClicked,
                keepShoppingClicked = keepShoppingButton.clicks(),
                backPressed = backPresses(),
                hasCompletedSubject = hasCompletedSubject)

        val output = viewModel.transform(input, disposeBag)

        // The value pushes below come after transform and these bindings because a PublishSubject
        // drops any value sent before something subscribes.
        firstNameEditText.bindInTextValidation(output.firstNameValid, disposeBag)
        lastNameEditText.bindInTextValidation(output.lastNameValid, disposeBag)
        idEditText.bindInTextValidation(output.idValid, disposeBag)
        mobileNumberEditText.bindInTextValidation(output.mobileTextValid, disposeBag)
        businessNumberEditText.bindInTextValidation(output.businessTextValid, disposeBag)

        // Push the current field values so validation runs on the initial state
        firstNameSubject.onNext(firstNameEditText.getText())
        lastnameSubject.onNext(lastNameEditText.getText())
        idSubject.onNext(idEditText.getText())
        mobileTextSubject.onNext(mobileNumberEditText.getText())
        businessTextSubject.onNext(businessNumberEditText.getText())

        val phoneLinkPressed = callText.clicks().mergeWith(callImage.clicks())
        // Tapping either the completion text or its image opens the phone dialer with a fixed
        // number.
        phoneLinkPressed.drive {
            launchToTelephone("0800000000")
        }.disposedBy(disposeBag)

        // On success, the completion flag goes back to the view model through hasCompletedSubject,
        // and the success panel is made visible.
        output.success.drive {
            hasCompletedSubject.onNext(true)
            successView.visibility = View.VISIBLE
        }.disposedBy(disposeBag)

        // toggle(true) shows the busy overlay and toggle(false) hides it.
        output.isBusy.drive {
            busyOverlay.toggle(it)
        }.disposedBy(disposeBag)

        output.errors.drive {
            errorOverlay.show(it)
        }.disposedBy(disposeBag)

        // The value is negated, so the edge error shows only while connected is false.
        output.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    /**
     * Tapping the code area of each phone field opens the selector for that field. viewReady
     * handles what is selected.
     */
    private fun setupCountryCodes() {
        mobileNumberEditText.setOnCountryCodeClicked {
            mobileCountrySelector.show()
        }
        businessNumberEditText.setOnCountryCodeClicked {
            businessCountrySelector.show()
        }
    }

    private fun countryCodeSelected(
            countrySelector: CountryCodeSelector,
            inputField: StandardInputField): Observable<Pair<String, String>> = Observable.create {
            emitter ->   countrySelector.setOnSelected {
                inputField.setCountryCode(it.first)
                emitter.onNext(it)
            }
    }

    /**
     * Builds the agreement sentence with two tappable phrases. Each span pushes a URL, built from
     * the current context, into its own subject.
     */
    private fun setupLinks() {
        val text = "By applying for a \"you're the business\" membership you are agreeing to the Acme Retail’s terms & conditions and privacy policy."
        val sequence = SpannableString(text)

        val termsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                termsClicked.onNext(ContentURLBuilder.getTermsUrl(context!!))
            }

            // super applies the default link colour, and the underline is then turned off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                privacyClicked.onNext(ContentURLBuilder.getPrivacyPolicyUrl(context!!))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // The span range comes from indexOf on the same text and runs from the phrase's start to
        // start plus its length. "terms & conditions" has 18 characters, so a start at index i
        // covers [i, i+18). Any edit to the sentence must keep both phrases exactly as written,
        // because indexOf returns -1 when a phrase is missing.
        sequence.setSpan(
                termsSpan,
                text.indexOf("terms & conditions"),
                text.indexOf("terms & conditions") + "terms & conditions".count(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // "privacy policy" has 14 characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either
        // edge out of the link.
        sequence.setSpan(
                privacySpan,
                text.indexOf("privacy policy"),
                text.indexOf("privacy policy") + "privacy policy".count(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        signUpTermsText.text = sequence
        // LinkMovementMethod is what sends taps to ClickableSpan.onClick, and without it the spans
        // do nothing. The transparent highlight removes the tint that would otherwise show when a
        // link is pressed.
        signUpTermsText.movementMethod = LinkMovementMethod.getInstance()
        signUpTermsText.highlightColor = Color.TRANSPARENT
    }
}
