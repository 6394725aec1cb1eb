/*
 * Drives the user details form: when the view starts it loads the customer once, then compares
 * each edited field against that loaded customer to report whether anything changed. On every save
 * event it validates the fields, and a save only goes through when connectivity and the combined
 * validation results let it pass. A passing save sends a Customer rebuilt from the latest field
 * values to the update use case. A successful update navigates back and resets the change flag.
 * Load and update failures feed one error tracker, and the two activity indicators report busy
 * states separately.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails

import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KProperty1

/**
 * The dependencies below are field-injected lateinit properties, so injection must finish before
 * transform runs, or the first access throws UninitializedPropertyAccessException.
 */
class UserDetailsViewModel @Inject constructor() :
        ViewModel<UserDetailsViewModel.Input, UserDetailsViewModel.Output> {
    /**
     * Raw view events; every text stream carries the field's current contents as typed or
     * selected.
     */
    data class Input(
            val viewStarted: Observable<Unit>,
            val saved: Observable<Unit>,
            val firstNameUpdated: Observable<String>,
            val lastNameUpdated: Observable<String>,
            val emailUpdated: Observable<String>,
            val idUpdated: Observable<String>,
            val genderUpdated: Observable<String>,
            val dateUpdated: Observable<String>,
            val phoneUpdated: Observable<String>,
            val passportUpdated: Observable<String>
    )

    @Inject protected lateinit var validation: ValidationUseCase
    @Inject lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var router: UserDetailsRouter
    @Inject protected lateinit var connectivity: ConnectivityUseCase

    /**
     * The customer stream, busy and change flags, a validation result per field, error messages,
     * the update result and connectivity for the view to bind.
     */
    data class Output(
            val customer: Observable<Customer>,
            val isBusy: Observable<Boolean>,
            val changesBusy: Observable<Boolean>,
            val changesMade: Observable<Boolean>,
            val firstNameValid: Observable<FormValidationResult.FieldValidationResult>,
            val lastNameValid: Observable<FormValidationResult.FieldValidationResult>,
            val emailValid: Observable<FormValidationResult.FieldValidationResult>,
            val idValid: Observable<FormValidationResult.FieldValidationResult>,
            val passportValid: Observable<FormValidationResult.FieldValidationResult>,
            val phoneValid: Observable<FormValidationResult.FieldValidationResult>,
            val errors: Observable<String?>,
            val customerUpdated: Observable<Boolean>,
            val connected: Observable<Boolean>
    )

    /**
     * Builds the whole stream graph once per call; the only subscription made here is the
     * navigation on success, which is tied to disposeBag.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): UserDetailsViewModel.Output =
            with(input) {

                val connected = connectivity.isConnected()

                val errorTracker = ErrorTracker()

                /**
                 * The load indicator is constructed with true and the update indicator with false;
                 * isBusy and changesBusy observe them separately.
                 */
                val loadActivity = ActivityIndicator(true)
                val updateActivity = ActivityIndicator(false)

                /**
                 * Shared because many downstream chains subscribe to these, and sharing keeps one
                 * upstream subscription for all of them.
                 */
                val started = viewStarted.share()
                val saved = saved.share()

                /**
                 * Every start event triggers one fetch on the io scheduler. trackError sits before
                 * onErrorComplete so a failure reaches the error stream and then ends that fetch
                 * empty, leaving the outer stream alive. The result is shared so the change checks
                 * and the view see the same load.
                 */
                val customer = started.flatMapSafe {
                    customersUseCase.getCustomer()
                            .delay(200, TimeUnit.MILLISECONDS)
                            .map { it }
                            .trackError(errorTracker)
                            .trackActivity(loadActivity)
                            .toMaybe()
                            .onErrorComplete()
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                }.share()

                /**
                 * Shared because the email feeds the change check, the email validation and the
                 * rebuilt customer.
                 */
                val distinctEmailUpdate = emailUpdated.removeWhiteSpace().share()
                val firstNameUpdate = firstNameUpdated.removeWhiteSpace()
                val lastNameUpdate = lastNameUpdated.removeWhiteSpace()
                val genderUpdate = genderUpdated
                val dateUpdate = dateUpdated.map { it }
                val idNumUpdate = idUpdated.removeWhiteSpace()
                val passportUpdate = passportUpdated.removeWhiteSpace()
                val phoneUpdate = phoneUpdated.removeWhiteSpace()

                /**
                 * Raw streams are passed here because checkIfUpdated applies removeWhiteSpace
                 * itself before comparing.
                 */
                val firstNameChanged = customer.checkIfUpdated(firstNameUpdated, Customer::firstname)
                val lastNameChanged = customer.checkIfUpdated(lastNameUpdated, Customer::lastname)
                val emailChanged = customer.checkIfUpdated(distinctEmailUpdate, Customer::email)
                val idChanged = customer.checkIfUpdated(idUpdated, Customer::idNumber)
                val phoneChanged = customer.checkIfUpdated(phoneUpdated, Customer::telephone)
                val dobChanged = customer.checkIfUpdated(dateUpdate, Customer::dob)
                /**
                 * Gender needs its own comparison because the view sends display labels while the
                 * customer stores enum-style values.
                 */
                val genderChanged = customer.checkIfGenderUpdated(genderUpdated, Customer::gender)
                val passportChanged = customer.checkIfUpdated(passportUpdated, Customer::passportNumber)

                /**
                 * Each field's latest value is validated through emitOnAction on save events; ID
                 * and passport pass an extra false flag that the other fields do not.
                 */
                val firstNameValid = validation.validate("First name",
                        firstNameUpdate.emitOnAction(saved), FormField.FieldType.AddressLine)
                val lastNameValid = validation.validate("Last name",
                        lastNameUpdate.emitOnAction(saved), FormField.FieldType.AddressLine)
                val idNumberValid = validation.validate("ID Number", idNumUpdate.emitOnAction(saved),
                        FormField.FieldType.IdNumber, false)
                val passportNumberValid = validation.validate("Passport Number", passportUpdate.emitOnAction(saved),
                        FormField.FieldType.Name, false)
                val phoneValid = validation.validate("Phone number",
                        phoneUpdate.emitOnAction(saved), FormField.FieldType.PhoneNumber)
                /**
                 * The two branches split on whether the email differs from the loaded one, so a
                 * save yields exactly one of them per change state.
                 */
                val emailValid = Observable.merge<FormValidationResult.FieldValidationResult>(
                        // an unchanged email needs no validation
                        emailChanged.emitOnAction(saved).filter { it.not() }
                                .map { FormValidationResult.FieldValidationResult.Valid("Email") },
                        emailChanged
                                .filter { it }
                                .takeLatestFrom(distinctEmailUpdate.emitOnAction(saved))
                                .map { FormField("Email", FormField.FieldType.SignUpEmail, it, true) }
                                .flatMapSafe { validation.validateField(it).toObservable() })

                /**
                 * Every input here starts with false, so combineLatest emits immediately and then
                 * ORs the eight flags. For example, flags of false, true and six more false values
                 * give true.
                 */
                var firstTrackedChanges = Observable.combineLatest<Boolean, Boolean>(
                        listOf(
                                firstNameChanged,
                                lastNameChanged,
                                emailChanged,
                                idChanged,
                                phoneChanged,
                                dobChanged,
                                genderChanged,
                                passportChanged)) { fieldChangeMap ->
                    fieldChangeMap.filterIsInstance<Boolean>()
                            .reduce{ previousChanges: Boolean, nextChange: Boolean -> previousChanges || nextChange }
                }

                /**
                 * Combines the first name, last name, email, ID number and phone results into one
                 * gate for saving.
                 */
                val inputsValid = ValidationRx.sourcesValid(
                        firstNameValid, lastNameValid, emailValid, idNumberValid, phoneValid)

                /**
                 * combineLatest waits until every source has emitted once; gender and date start
                 * with an empty string so an untouched picker does not block the rebuilt customer.
                 */
                val updatedCustomer = Observable.combineLatest<String, Customer>(
                        arrayOf(
                                firstNameUpdate,
                                lastNameUpdate,
                                distinctEmailUpdate,
                                idNumUpdate,
                                phoneUpdate
                                        .map { it.formatPhoneNumber() },
                                genderUpdate.startWith(""),
                                dateUpdated.startWith(""),
                                passportUpdate)) { frmData ->
                    val data = frmData.filterIsInstance<String>()
                    // Indices follow the array order above (first name 0, last name 1, email 2, ID
                    // 3, phone 4, gender 5, date 6, passport 7), so reordering the array requires
                    // changing these indices too.
                    Customer(
                            email = data[2],
                            firstname = data[0],
                            lastname = data[1],
                            idNumber = data[3],
                            telephone = data[4],
                            gender = data[5],
                            dob = data[6],
                            passportNumber = data[7]
                    )
                }

                /**
                 * A save passes only through takeWhenConnected and takeWhenTrue on the validation
                 * gate. It then takes the latest rebuilt customer and runs the update on io,
                 * tracked for errors and activity. Only true results survive, and sharing keeps
                 * one update call per save for all subscribers.
                 */
                val customerUpdated = saved.takeWhenConnected(connected)
                        .takeWhenTrue(inputsValid)
                        .takeLatestFrom(updatedCustomer)
                        .flatMapSafe { customerData ->
                            customersUseCase.updateCustomer(customerData)
                                    .subscribeOn(Schedulers.io())
                                    .trackError(errorTracker)
                                    .trackActivity(updateActivity)
                                    .toBooleanObservable()
                        }
                        .filter { it }
                        .share()

                /**
                 * Navigation happens only after a successful update, because failures were
                 * filtered out above.
                 */
                customerUpdated
                        .drive { router.goBack() }
                        .disposedBy(disposeBag)

                /**
                 * A successful save emits false, which clears the change flag even though the
                 * field comparisons still hold their last values.
                 */
                val changesMade = Observable.merge(firstTrackedChanges,
                        customerUpdated.map { false })


                val isBusy = loadActivity.observe()
                val changesBusy = updateActivity.observe()

                /**
                 * Uses the throwable's message, falling back to its toString when the message is
                 * null.
                 */
                val errors = errorTracker.observe()
                        .map<String?> { it.message ?: it.toString() }

                val customerUpdatedBoolean = customerUpdated.toBooleanObservable()

                Output(
                        customer = customer,
                        isBusy = isBusy,
                        changesBusy = changesBusy,
                        changesMade = changesMade,
                        firstNameValid = firstNameValid,
                        lastNameValid = lastNameValid,
                        emailValid = emailValid,
                        idValid = idNumberValid,
                        passportValid = passportNumberValid,
                        phoneValid = phoneValid,
                        errors = errors,
                        customerUpdated = customerUpdatedBoolean,
                        connected = connected
                )
            }

    /**
     * Each edit is compared with the string form of the property on the most recent loaded
     * customer. For example, a stored first name "Ann" with input "Ann" gives false, and "Anna"
     * gives true. Edits arriving before the customer loads are dropped by withLatestFrom, and
     * startWith supplies the initial false. A null property becomes "null" through toString, so
     * any ordinary input counts as changed.
     */
    private fun Observable<Customer>.checkIfUpdated(updated: Observable<String>, updatedProperty: KProperty1<Customer, *>)
            : Observable<Boolean> {
        return updated.removeWhiteSpace().withLatestFrom(this) { updatedField, customer ->
            val match = updatedProperty.get(customer).toString()
            updatedField != match
        }.startWith(false)
    }

    /**
     * A blank selection never counts as a change. Otherwise the label is mapped through
     * unFormattedSex before comparing, so "Male" against a stored "MALE" gives false.
     */
    private fun Observable<Customer>.checkIfGenderUpdated(updated: Observable<String>, updatedProperty: KProperty1<Customer, *>)
        : Observable<Boolean> {
        return updated.removeWhiteSpace().withLatestFrom(this) { updatedField, customer ->
            if (updatedField.isNotBlank()) {
                unFormattedSex(updatedField) != updatedProperty.get(customer).toString()
            } else false
        }.startWith(false)
    }

    /**
     * "+270821234567" becomes "+27821234567"; replace acts on every occurrence of "+270" in the
     * string, not only on the prefix. Any number without that prefix is returned as it is.
     */
    private fun String.formatPhoneNumber() : String {
        return if (this.startsWith("+27") && this.startsWith("+270")) this.replace("+270", "+27")
        else this
    }

    /**
     * Maps gender display labels to stored values. "Gender Fluid" and any unrecognised string both
     * map to "NOTAPPLICABLE".
     */
    internal fun unFormattedSex(str: String) : String {
        return when (str) {
            "Female" -> "FEMALE"
            "Male" -> "MALE"
            "Gender Fluid" -> "NOTAPPLICABLE"
            else -> "NOTAPPLICABLE"
        }
    }
}
