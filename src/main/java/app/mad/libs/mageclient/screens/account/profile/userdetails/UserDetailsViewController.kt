/*
 * Runs the account screen for viewing and editing a customer's personal details. The fields feed
 * text changes, a picked birth date, a picked gender and a picked country code into the view
 * model's Input; transform returns outputs that drive the busy overlay, the Save button, error
 * display, per-field validation and the loaded customer's values. The loaded customer is pushed
 * back through the same date and gender subjects, so the view model sees those values just as it
 * sees user picks. selectedGender is shared by the gender dropdown, the gender field's click
 * handler and the customer loader.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.DateInputField
import app.mad.libs.uicomponents.input.DropDownRecyclerAdapter
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.hide.CountryCodeSelector
import app.mad.libs.uicomponents.layout.hide.SlideContainer
import app.mad.libs.uicomponents.util.hideKeyboard
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class UserDetailsViewController: ViewModelController() {

    /**
     * Being lateinit, reading this before inflateView injects it throws, so injection must come
     * before viewReady calls transform.
     */
    @Inject protected lateinit var viewModel: UserDetailsViewModel

    private val birthdayInputText by bindView<DateInputField>(R.id.birthday_edittext)
    internal val genderInputText by bindView<StandardInputField>(R.id.gender_edittext)
    private val firstNameInputText by bindView<StandardInputField>(R.id.first_name_edittext)
    private val lastNameInputText by bindView<StandardInputField>(R.id.last_name_edittext)
    private val emailInputText by bindView<StandardInputField>(R.id.email_edittext)
    private val idInputText by bindView<StandardInputField>(R.id.id_edittext)
    private val passportInputText by bindView<StandardInputField>(R.id.passport_edittext)
    private val phoneInputText by bindView<StandardInputField>(R.id.phone_number_edittext)
    internal val slider by bindView<SlideContainer>(R.id.gender_slide)
    internal val genderRecycler by bindView<RecyclerView>(R.id.gender_recycler)
    private val countrySelector by bindView<CountryCodeSelector>(R.id.country_selector)
    private val inputList by bindView<LinearLayout>(R.id.input_list)
    private val appBar by bindView<AppToolBar>(R.id.app_bar)
    private val busyOverlay by bindView<ActivityOverlay>(R.id.activity_overlay)
    private val errorView by bindView<FormErrorView>(R.id.error_view)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    /**
     * The dropdown labels; formattedSex maps every stored gender code onto one of these three
     * strings.
     */
    private val genders = listOf("Male", "Female", "Gender Fluid")
    private val genderAdapter = DropDownRecyclerAdapter()
    /**
     * Receives dates both from the picker and from a parsed customer birth date; its values reach
     * the view model as LocalDate.toString, e.g. 1990-05-17.
     */
    private val dateSubject = PublishSubject.create<LocalDate>()
    internal val genderSubject = PublishSubject.create<String>()
    private val countryCodeSubject = PublishSubject.create<String>()

    override fun inflateView(
            inflater: LayoutInflater,
            container: ViewGroup,
            component: StoreComponent): View {

        component.inject(this)
        return inflater.inflate(R.layout.user_details_screen, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        appBar.setRightActionButton("Save", false)
        // share() gives the view model and the focus-on-error handler below one common
        // subscription to the button's clicks.
        val saveClick = appBar.appBarRightButton.clicks().share()
        birthdayInputText.maxDate = DateInputField.today
        birthdayInputText.setDateSelectedListener {
            date -> dateSubject.onNext(date)
        }
        phoneInputText.setOnCountryCodeClicked {
            countrySelector.show()
        }
        countrySelector.setOnSelected {
            pair ->
            phoneInputText.setCountryCode(pair.first)
            countryCodeSubject.onNext(pair.first)
        }

        // Holds the last gender chosen from the dropdown or loaded from the customer; the gender
        // field's click handler uses it to mark the current option.
        var selectedGender: String? = null
        genderRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        genderRecycler.adapter = genderAdapter
        genderAdapter.updateOptions(genders)
        genderAdapter.setOnOptionSelected {
            item, option ->
            selectedGender = option
            selectedGender?.let {
                genderInputText.setText(it)
            }
            selectedGender?.let {
                genderSubject.onNext(it)
            }
            slider.hide(true)
        }
        // The gender field is frozen so its value comes only from the dropdown opened by the click
        // listener below.
        genderInputText.setFrozen(true)
        genderInputText.setOnClickListener{
            selectedGender?.let {
                (genderRecycler.adapter as DropDownRecyclerAdapter).setCurrentGender(it)
            }
            slider.show()
        }

        // Country code picks are merged in so choosing a new code counts as a phone change even
        // when no digit was typed.
        val phoneChanges = phoneInputText.textChanges()
                .mergeWith(countryCodeSubject.share())

        // Each event is mapped to the field's full current text, so the view model always receives
        // the whole number rather than the merged event itself.
        val phoneUpdated =  phoneChanges.map{
            phoneInputText.getText()
        }

        val input = UserDetailsViewModel.Input(
                viewStarted = Observable.just(Unit),
                saved = saveClick,
                firstNameUpdated = firstNameInputText.textChanges(),
                lastNameUpdated = lastNameInputText.textChanges(),
                emailUpdated = emailInputText.textChanges(),
                idUpdated = idInputText.textChanges(),
                genderUpdated = genderSubject.share(),
                dateUpdated = dateSubject.map{it.toString()}.share(),
                phoneUpdated = phoneUpdated,
                passportUpdated = passportInputText.textChanges())

        val output = viewModel.transform(input, disposeBag)

        output.isBusy.drive{
            if (it) {
                busyOverlay.show()
            } else {
                busyOverlay.hide()
            }
        }.disposedBy(disposeBag)

        // While a save is in progress the Save button shows its busy state; otherwise it returns
        // to idle.
        output.changesBusy.drive{
            if (it) {
                appBar.setRightButtonBusy(false)
            } else {
                appBar.setRightButtonIdle()
            }
        }.disposedBy(disposeBag)

        // Save is shown only while the view model reports unsaved changes.
        output.changesMade.drive {
            if (it) {
                appBar.showRightActionButton()
            } else {
                appBar.hideRightActionButton()
            }
        }.disposedBy(disposeBag)

        output.errors.drive {
            it?.let{
                errorView.show(it)
            }
        }.disposedBy(disposeBag)

        // On each Save tap, old form errors are cleared and the first child of inputList that is a
        // StandardInputField with an error takes focus.
        saveClick.drive{
            errorView.hide()
            // Focus the first field that shows an error
            for (i in 0..inputList.childCount) {
                val view = inputList.getChildAt(i)
                if (view is StandardInputField && view.hasError()) {
                    view.requestFocus()
                    break
                }
            }
            hideKeyboard(appBar)
        }.disposedBy(disposeBag)

        // Fills every field from the loaded customer; null values leave a field untouched, while
        // email is always passed to setFinalText.
        output.customer.drive{
            it.firstname?.let{ firstNameInputText.setText(it) }
            it.lastname?.let { lastNameInputText.setText(it) }
            emailInputText.setFinalText(it.email)
            it.idNumber?.let { idInputText.setText(it) }
            it.passportNumber?.let { passportInputText.setText(it) }
            it.telephone?.let { phoneInputText.setText(it) }
            // For example, 1990-05-17 is shown as 17/05/1990, and 1990-05-17 08:00:00 fails the
            // first pattern because of its trailing time, then parses with the second; a value
            // matching neither pattern leaves the birthday field and dateSubject unchanged.
            it.dob?.let {
                // The date of birth comes either as a date or as a date with time
                try {
                    val parsedDOB = DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(it)
                    val convertedDOB = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(parsedDOB)
                    birthdayInputText.setText(convertedDOB)
                    // Re-emitting the loaded date gives the view model a current date value even
                    // if the user never opens the picker.
                    dateSubject.onNext(LocalDate.from(parsedDOB))
                } catch (e: Exception) {
                    try {
                    val parsedDOB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").parse(it)
                            val convertedDOB = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(parsedDOB)
                            birthdayInputText.setText(convertedDOB)
                        dateSubject.onNext(LocalDate.from(parsedDOB))
                    } catch (e: Exception) {
                        //can't find a format yet - don't set
                    }
                }
            }

            // The stored code is normalised first, so 2 or FEMALE both show as Female, and
            // selectedGender is updated so the dropdown marks it when reopened.
            it.gender?.let {
                val formatted = formattedSex(it)
                genderInputText.setText(formatted)
                selectedGender = formatted
                genderSubject.onNext(formatted)
            }

            // Save is hidden after loading; it reappears only when changesMade emits true.
            appBar.appBarRightButton.hide()

        }.disposedBy(disposeBag)

        // After a successful update the green ticks on the edited fields are cleared.
        output.customerUpdated.drive{
            if (it) {
                firstNameInputText.hideTick()
                lastNameInputText.hideTick()
                emailInputText.hideTick()
                idInputText.hideTick()
                passportInputText.hideTick()
                phoneInputText.hideTick()
            }
        }.disposedBy(disposeBag)

        // The connection error view is shown while connected is false and hidden while it is true.
        output.connected.drive{
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)

        // The first emission of each validity stream is dropped, so the initial value never
        // reaches the field's validation display.
        val firstNameValid = output.firstNameValid.skip(1)
        firstNameInputText.bindInTextValidation(firstNameValid, disposeBag)

        val lastNameValid = output.lastNameValid.skip(1)
        lastNameInputText.bindInTextValidation(lastNameValid, disposeBag)

        val emailValid = output.emailValid.skip(1)
        emailInputText.bindInTextValidation(emailValid, disposeBag)

        val idValid = output.idValid.skip(1)
        idInputText.bindInTextValidation(idValid, disposeBag)

        val passportValid = output.passportValid.skip(1)
        passportInputText.bindInTextValidation(passportValid, disposeBag)

        val phoneValid = output.phoneValid.skip(1)
        phoneInputText.bindInTextValidation(phoneValid, disposeBag)

    }

    /**
     * Codes 1, MALE and Male give Male; 2, FEMALE and Female give Female; NOTAPPLICABLE and every
     * other string, including an empty one, give Gender Fluid.
     */
    private fun formattedSex(gender: String): String = when(gender) {
        "MALE" -> "Male"
        "1" -> "Male"
        "Male" -> "Male"
        "FEMALE" -> "Female"
        "2" -> "Female"
        "Female" -> "Female"
        "NOTAPPLICABLE" -> "Gender Fluid"
        else -> {
            "Gender Fluid"
        }
    }
}
