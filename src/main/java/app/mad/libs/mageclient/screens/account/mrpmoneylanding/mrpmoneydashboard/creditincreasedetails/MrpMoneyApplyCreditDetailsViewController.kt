/*
 * Shows a form for a phone number with a country code and five money amounts, and passes their
 * text streams and the submit and keep-shopping clicks to an injected view model. It then draws
 * the view model's outputs back onto the screen. Injection happens in inflateView, so viewModel is
 * set before viewReady calls transform. Every subscription goes into disposeBag and ends with it.
 * Picking a country sends the chosen code through countryCodeSubject, so the phone number is sent
 * again even when its text is unchanged.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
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

class MrpMoneyApplyCreditDetailsViewController : ViewModelController() {

    @Inject protected lateinit var viewModel: MrpMoneyApplyCreditDetailsViewModel

    private val applicantTextView: AppCompatTextView by bindView(R.id.applicant_name_textview)
    private val accountTextView: AppCompatTextView by bindView(R.id.applicant_account_textview)
    private val phoneNumberEditText: StandardInputField by bindView(R.id.credit_limit_phonenumber_edittext)
    private val grossEditText: StandardInputField by bindView(R.id.credit_limit_gross_input)
    private val otherEditText: StandardInputField by bindView(R.id.credit_limit_other_input)
    private val deductionsEditText: StandardInputField by bindView(R.id.credit_limit_deductions_input)
    private val expensesEditText: StandardInputField by bindView(R.id.credit_limit_expenses_input)
    private val debtEditText: StandardInputField by bindView(R.id.credit_limit_debt_input)

    private val errorView: FormErrorView by bindView(R.id.error_view)
    private val countrySelector: CountryCodeSelector by bindView(R.id.country_selector)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val submitButton: StandardButton by bindView(R.id.submit_button)
    private val busyView: ActivityOverlay by bindView(R.id.activity_overlay)
    private val successView: NestedScrollView by bindView(R.id.success_view)
    private val keepShoppingButton: StandardButton by bindView(R.id.keep_shopping_button)

    /**
     * Carries each code chosen in countrySelector; as a PublishSubject it delivers only codes
     * chosen after the phone stream is subscribed.
     */
    private val countryCodeSubject = PublishSubject.create<String>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injecting first means viewModel already holds a value when viewReady calls transform.
        component.inject(this)

        return AppBarFrameContainer
                .inflate(R.layout.mrp_money_apply_credit_details, container, false)
                .withTitle("Account Information")
    }

    override fun viewReady() {
        super.viewReady()

        // Tapping the field's country code opens the selector; a choice both updates the visible
        // code and emits it on countryCodeSubject.
        phoneNumberEditText.setOnCountryCodeClicked { countrySelector.show() }
        countrySelector.setOnSelected {
            phoneNumberEditText.setCountryCode(it.first)
            countryCodeSubject.onNext(it.first)
        }

        // Both sources map to the field's current text through getText rather than the emitted
        // value, so the view model gets the same kind of value whichever source fired.
        val phoneNumberFlow = phoneNumberEditText.textChanges()
                .mergeWith(countryCodeSubject.share())
                .map { phoneNumberEditText.getText() }

        // viewStarted emits a single Unit and completes; disposeBag is passed so subscriptions
        // made inside transform end with this controller.
        val output = viewModel.transform(MrpMoneyApplyCreditDetailsViewModel.Input(
                viewStarted = Observable.just(Unit),
                phoneNumber = phoneNumberFlow,
                gross = grossEditText.textChanges(),
                other = otherEditText.textChanges(),
                deductions = deductionsEditText.textChanges(),
                expenses = expensesEditText.textChanges(),
                debt = debtEditText.textChanges(),
                submitClicked = submitButton.clicks(),
                keepShoppingClicked = keepShoppingButton.clicks()
        ), disposeBag)


        output.customerDetails.drive {
            // A null name part becomes an empty string, so a null first name with last name
            // "Smith" shows " Smith" with a leading space.
            applicantTextView.text = "${it.firstname ?: ""} ${it.lastname ?: ""}"
            // Only the last four characters follow five asterisks: "1234567890" shows "*****7890",
            // and a null number shows just "*****".
            accountTextView.text = "Account Number: *****${it.mrpMoneyAccountNumber.orEmpty().takeLast(4)}"
        }.disposedBy(disposeBag)


        // Each validity stream drives the inline validation state of its own field.
        phoneNumberEditText.bindInTextValidation(output.phoneNumberValid, disposeBag)

        grossEditText.bindInTextValidation(output.grossValid, disposeBag)
        otherEditText.bindInTextValidation(output.otherValid, disposeBag)
        deductionsEditText.bindInTextValidation(output.deductionsValid, disposeBag)
        expensesEditText.bindInTextValidation(output.expensesValid, disposeBag)
        debtEditText.bindInTextValidation(output.debtValid, disposeBag)

        // Only false has an effect and hides the overlay; true leaves it as it is.
        output.customerBusy.drive { if (!it) busyView.hide() }.disposedBy(disposeBag)

        output.errors.drive {
            errorView.show(it)
        }.disposedBy(disposeBag)

        output.success.drive {
            // The success view is only ever made visible here; nothing in this controller hides it
            // again.
            successView.visibility = View.VISIBLE
        }.disposedBy(disposeBag)

        // isBusy switches the submit button between its busy and idle states.
        output.isBusy.drive {
            when (it) {
                true -> submitButton.busy()
                false -> submitButton.idle()
            }
        }.disposedBy(disposeBag)

        output.connected.drive {
            // Only false shows the connection banner; any other value hides it.
            when (it) {
                false -> connectionErrorView.show("Please check your internet connection and try again.")
                else -> connectionErrorView.hide()
            }
        }.disposedBy(disposeBag)

    }

}
