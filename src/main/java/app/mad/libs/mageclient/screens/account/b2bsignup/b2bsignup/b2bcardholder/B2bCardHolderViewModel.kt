/*
 * Builds the reactive logic for the card-holder step of a B2B sign-up form. Five text inputs pass
 * through removeWhiteSpace and are validated through emitOnAction tied to next presses. A next
 * press while the form is valid and the device is connected merges the latest field values with
 * the B2BFormParam and the customer's email into a B2BCompany, which is sent through b2bUseCase.
 * Back, keep-shopping and link presses are routed in transform, with subscriptions held by the
 * given DisposeBag. Busy state and error text come from trackers that wrap only the submission
 * call.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder

import app.mad.libs.domain.entities.b2b.B2BCompany
import app.mad.libs.domain.entities.b2b.B2BCompanyCardHolder
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.B2BUseCase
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
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2BFormParam
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class B2bCardHolderViewModel @Inject constructor() : ViewModel<B2bCardHolderViewModel.Input, B2bCardHolderViewModel.Output> {

    /**
     * Values are positional: formData fills them by index in the order of formValidator, so
     * reordering either one silently swaps fields.
     */
    private data class Form(val firstName: String, val lastName: String,  val id: String, val mobileNum: String, val businessNum : String)

    /**
     * All injected fields are lateinit, so transform must not run before injection or the first
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var validation: ValidationUseCase
    @Inject
    protected lateinit var b2bUseCase: B2BUseCase
    @Inject
    protected lateinit var customersUseCase: CustomersUseCase
    @Inject
    protected lateinit var router: B2bCardHolderRouter
    @Inject
    protected lateinit var connectivity: ConnectivityUseCase
    @Inject
    protected lateinit var analyticsService: AnalyticsService

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)
        // connected is used twice: it gates submissions through takeWhenConnected and is exposed
        // unchanged in Output.
        val connected = connectivity.isConnected()
        val viewStarted = input.viewStarted

        // Shared so the five emitOnAction chains and b2bRegister subscribe to nextPressed once
        // instead of each opening its own subscription.
        val nextPressedAction = input.nextPressed.share()
        val firstName = input.firstName.removeWhiteSpace()
        // The value stream and the validity stream are built as separate removeWhiteSpace chains
        // on the same input. skip(1) drops the first result validate produces, so the view only
        // sees later results.
        val firstNameValid = input.firstName.removeWhiteSpace().emitOnAction(nextPressedAction).let {
            validation.validate(fieldName = "First Name", type = FormField.FieldType.Name, input = it)
        }.skip(1)
        val lastName = input.lastname.removeWhiteSpace()
        val lastNameValid = input.lastname.removeWhiteSpace().emitOnAction(nextPressedAction).let {
            validation.validate(fieldName = "Name", type = FormField.FieldType.Name, input = it)
        }.skip(1)
        val id = input.id.removeWhiteSpace()
        val idValid = input.id.removeWhiteSpace().emitOnAction(nextPressedAction).let {
            validation.validate(fieldName = "ID", type = FormField.FieldType.IdNumber, input = it)
        }.skip(1)

        val mobileNum = input.mobileTextChanged.removeWhiteSpace()
        val mobileNumValid =  input.mobileTextChanged.removeWhiteSpace().emitOnAction(nextPressedAction).let {
            validation.validate(fieldName = "Mobile Number", type = FormField.FieldType.PhoneNumber, input = it)
        }.skip(1)

        // The business number is validated with the same PhoneNumber rule as the mobile number.
        val businessNum = input.businessTextChanged.removeWhiteSpace()
        val businessNumValid = input.businessTextChanged.removeWhiteSpace().emitOnAction(nextPressedAction).let {
            validation.validate(fieldName = "Business Number", type = FormField.FieldType.PhoneNumber, input = it)
        }.skip(1)


        // formValid feeds takeWhenTrue below, so a next press only leads to a submission when
        // sourcesValid reports true for all five results.
        val formValid: Observable<Boolean> = ValidationRx.sourcesValid(firstNameValid, lastNameValid,idValid, mobileNumValid, businessNumValid)
        val formValidator = arrayOf(firstName, lastName, id, mobileNum, businessNum)
        // combineLatest emits only once every field has emitted at least once. filterIsInstance
        // casts the Any array back to strings, so index 0 is first name, 1 last name, 2 ID, 3
        // mobile and 4 business number.
        val formData = Observable.combineLatest(formValidator) {
            val values = it.filterIsInstance<String>()
            Form(values[0], values[1], values[2], values[3], values[4])
        }

        // Each viewStarted emission fetches the customer again through flatMapSafe, and only the
        // email is kept.
        val shippingDataCombined = viewStarted.flatMapSafe {
            customersUseCase.getCustomer().toObservable()
        }.map {
            it.email
        }
        // Pairs the form parameter with the email: first is the B2BFormParam and second is the
        // email string.
        val storeAndSalesCodeCombined = Observables.combineLatest(viewStarted, shippingDataCombined)

        // Order of gates: press, then valid form, then connectivity, then latest form values.
        // withLatestFrom drops presses that arrive before storeAndSalesCodeCombined has emitted
        // its first pair.
        val b2bRegister = nextPressedAction
                .takeWhenTrue(formValid)
                .takeWhenConnected(connected)
                .takeLatestFrom(formData)
                .withLatestFrom(storeAndSalesCodeCombined) { form, param ->

                    val b2bCompanyInfo = param.first.signUpCompanyDataForm
                    val customerEmail = param.second

                    val businessName = b2bCompanyInfo.businessName
                    // businessType is a string parsed to Int. For example, "3" gives 3, while ""
                    // or "abc" gives 0.
                    val accountType = b2bCompanyInfo.businessType.toIntOrNull()?: 0
                    val vatNumberValue = b2bCompanyInfo.vatNumber

                    var webPage = b2bCompanyInfo.webPage
                    var businessAddress = b2bCompanyInfo.businessAddress1
                    var shippingAddress = b2bCompanyInfo.businessAddress2

                    val postCode =   b2bCompanyInfo.postalCode
                    val regionValue = b2bCompanyInfo.province

                    // signUpShippingData may be null. In that case the method and store become
                    // empty strings, useBusinessAddress is false and the card-holder address is a
                    // default Address().
                    val shippingMethod = param.first.signUpShippingData?.preferredShippingMethod ?: ""
                    val preferredCollectionStore = param.first.signUpShippingData?.preferredCollectionStore ?: ""
                    val dropShipped = param.first.signUpShippingData?.useBusinessAddress ?: false
                    var address = param.first.signUpShippingData?.preferredAddress ?: Address()

                    val cardHolder = B2BCompanyCardHolder(firstname = form.firstName, phoneNumber = form.mobileNum,
                            lastname = form.lastName, idOrPassport = form.id, email = customerEmail)

                    // The customer's email fills both the card holder's email and companyEmail,
                    // and the business number from this form becomes the company telephone.
                    B2BCompany(companyName = businessName, businessType = accountType, vatRegistrationNumber = vatNumberValue,
                            website = webPage, street = businessAddress, street2 = shippingAddress,
                            postalCode = postCode, region = regionValue,
                            preferredShippingMethod = shippingMethod,
                            preferredCollectionStore = preferredCollectionStore, useBusinessAddress = dropShipped, cardHolder = cardHolder, cardHolderAddress = address,
                            companyEmail = customerEmail, telephone = form.businessNum)

                }.flatMapSafe {
                    // ignoreElement discards the created value, so only completion matters. After
                    // completion one Unit is emitted as success, and a failure surfaces through
                    // errorTracker.
                    b2bUseCase.createB2bApplication(it).ignoreElement().trackActivity(activityIndicator).trackError(errorTracker)
                    .andThen(Observable.just(Unit))
                }

        // Back after a completed application resets to the profile, otherwise it just goes back
        Observables.combineLatest(input.backPressed, input.hasCompletedSubject).drive { hasCompleted ->
                val isSuccessful = hasCompleted.second
                // Because this is combineLatest, it emits on every back press once
                // hasCompletedSubject holds a value. A new hasCompletedSubject value after any
                // earlier back press also triggers navigation.
                if (!isSuccessful) {
                    router.goBack()
                } else {
                    // The registration event is logged only on the completed path, just before
                    // resetting to the profile.
                    analyticsService.logEvent(AnalyticEvent.FORM_B2B_REGISTRATION())
                    router.goTo(B2bCardHolderRoute.ResetToProfileRoute)
                }
            }
            .disposedBy(disposeBag)

        // Keep shopping logs the same registration event as a completed back press and resets to
        // the profile.
        input.keepShoppingClicked.drive {
            analyticsService.logEvent(AnalyticEvent.FORM_B2B_REGISTRATION())
            router.goTo(B2bCardHolderRoute.ResetToProfileRoute)
        }.disposedBy(disposeBag)

        // The URL comes from the view, and only the label is fixed here for each link.
        input.termsLinkPressed
                .drive { url -> router.goTo(B2bCardHolderRoute.WebViewRoute(url = url, label = "Terms & Conditions")) }
                .disposedBy(disposeBag)
        input.privacyLinkPressed
                .drive { url -> router.goTo(B2bCardHolderRoute.WebViewRoute(url = url, label = "Privacy Policy")) }
                .disposedBy(disposeBag)

        val isBusy = activityIndicator.observe()
        // A throwable without a message falls back to its toString text, so every tracked error
        // yields a non-null string.
        val errors: Observable<String> = errorTracker.observe().map { it.message ?: it.toString() }

        return Output(
                errors = errors,
                isBusy = isBusy,
                firstNameValid = firstNameValid,
                lastNameValid = lastNameValid,
                idValid = idValid,
                mobileTextValid = mobileNumValid,
                businessTextValid = businessNumValid,
                success = b2bRegister,
                connected = connected
        )
    }


    /**
     * hasCompletedSubject is a BehaviorSubject, so it supplies its current value to the back-press
     * combineLatest as soon as that subscribes.
     */
    data class Input(
            val viewStarted: Observable<B2BFormParam>,
            val mobileTextChanged: Observable<String>,
            val businessTextChanged: Observable<String>,
            val firstName: Observable<String>,
            val lastname: Observable<String>,
            val id: Observable<String>,
            val nextPressed: Observable<Unit>,
            val termsLinkPressed: PublishSubject<String>,
            val privacyLinkPressed: PublishSubject<String>,
            val keepShoppingClicked: Observable<Unit>,
            val backPressed: Observable<Unit>,
            val hasCompletedSubject: BehaviorSubject<Boolean>
    )

    /**
     * The five validation streams are the skip(1) results from transform. success emits one Unit
     * per completed application.
     */
    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val mobileTextValid: Observable<FormValidationResult.FieldValidationResult>,
            val businessTextValid: Observable<FormValidationResult.FieldValidationResult>,
            val firstNameValid: Observable<FormValidationResult.FieldValidationResult>,
            val lastNameValid: Observable<FormValidationResult.FieldValidationResult>,
            val idValid: Observable<FormValidationResult.FieldValidationResult>,
            val success : Observable<Unit>,
            val connected: Observable<Boolean>
    )
}
