/*
 * Turns the registration form's input streams into validation, progress and error streams, and
 * drives the sign-up flow and its navigation. Each text field is passed through removeWhiteSpace,
 * tied to the register action with emitOnAction, and validated through ValidationUseCase. The five
 * validation results together gate submission. A register tap that passes the connectivity and
 * validity gates takes the latest customer details, creates the customer and logs in on the IO
 * scheduler, stores temporary biometric details, then routes to a success or email-verification
 * screen. Link and "already have an account" taps route directly, and every subscription made here
 * is tied to the supplied DisposeBag.
 */
package app.mad.libs.mageclient.screens.signin.register

import app.mad.libs.domain.entities.biometrics.BiometricLoginDetails
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.BiometricsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.extensions.usecase.showNoConnection
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.andThenTrue
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.errorDescription
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RegisterViewModel @Inject constructor(
) : ViewModel<RegisterViewModel.Input, RegisterViewModel.Output> {

    /**
     * These are field-injected lateinit properties, so transform must only run after injection;
     * otherwise the first access throws UninitializedPropertyAccessException.
     */
    @Inject protected lateinit var biometricsUseCase: BiometricsUseCase
    @Inject protected lateinit var customers: CustomersUseCase
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var router: RegisterRouter
    @Inject protected lateinit var validation: ValidationUseCase
    @Inject protected lateinit var analyticsService: AnalyticsService

    /**
     * Builds every stream once per call. Subscriptions made here live until disposeBag is
     * disposed, while the returned Output streams are left for the view to subscribe to.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivity.isConnected()
        val submitActivity = ActivityIndicator()
        val submitError = ErrorTracker()

        // Shared so that the five emitOnAction validations, the sign-up chain and showNoConnection
        // all observe the same taps through one upstream subscription.
        val registerAction = input.registerAction.share()
        // Acts as a busy flag for the email check: it is set true when an email value enters
        // validation and false when its result comes out, and is exposed as
        // emailAvailableActivity.
        val emailAvailableSubject = PublishSubject.create<Boolean>()
        // Written inside the sign-up flatMap before the network call and read later in drive, so
        // VerifyEmail receives the address that was actually submitted.
        var emailResult = ""

        val firstName = input.firstName.removeWhiteSpace()
        val firstNameValidation = validation.validate(
                "First name",
                firstName.emitOnAction(registerAction),
                FormField.FieldType.AddressLine
        )

        val lastName = input.lastName.removeWhiteSpace()
        val lastNameValidation = validation.validate(
                "Last name",
                lastName.emitOnAction(registerAction),
                FormField.FieldType.AddressLine
        )

        // The first two values pass straight through, later typing is debounced
        val email = input.email.removeWhiteSpace()
                .publish {
                    // Example: typed values a, ab, abc and abcd arrive 100 ms apart. Then a and ab
                    // are emitted at once, abc is dropped, and abcd is emitted 500 ms after the
                    // last keystroke.
                    it.take(2).mergeWith(it.skip(2).debounce(500, TimeUnit.MILLISECONDS))
                }


        val emailValidation = validation.validate(
                "Email",
                email.emitOnAction(registerAction).doOnNext { emailAvailableSubject.onNext(true) },
                FormField.FieldType.SignUpEmail
        ).doOnNext { emailAvailableSubject.onNext(false) }

        val passwordValidation = validation.validate(
                "Password",
                input.password.emitOnAction(registerAction),
                FormField.FieldType.Password
        )

        val phoneNumber = input.phoneNumber.removeWhiteSpace()
        val phoneNumberValidation = validation.validate(
                "Phone number",
                phoneNumber.emitOnAction(registerAction),
                FormField.FieldType.PhoneNumber
        )

        // Passed to takeWhenTrue below, so a register tap reaches the network only while all five
        // field validations report success.
        val sourcesValid = ValidationRx.sourcesValid(firstNameValidation, lastNameValidation, emailValidation, passwordValidation, phoneNumberValidation)
        // combineLatest emits only after each of the five fields has produced a value.
        // filterIsInstance keeps the array order, so indices 0 to 4 are email, first name, last
        // name, phone number and password.
        val customerAndPassword: Observable<Pair<Customer, String>> = Observable.combineLatest(arrayOf(email, firstName, lastName, phoneNumber, input.password)) { result ->
            val details = result.filterIsInstance<String>()
            Pair(
                    Customer(
                            email = details.get(0),
                            firstname = details.get(1),
                            lastname = details.get(2),
                            telephone = formatPhoneNumber(that = details.get(3))
                    ),
                    details.get(4)
            )
        }

        // The order of the chain is takeWhenConnected, then takeWhenTrue(sourcesValid), then
        // takeLatestFrom. As a result, the customer pair attached is the one current at the moment
        // of the tap.
        val signUp = connected
                .let { c -> registerAction.takeWhenConnected(c) }
                .takeWhenTrue(sourcesValid)
                .takeLatestFrom(customerAndPassword)
                .flatMapSafe {
                    emailResult = it.first.email

                    // Errors are recorded in submitError and progress in submitActivity.
                    // onErrorResumeNext then replaces a failure with an empty stream, so a failed
                    // attempt does not terminate signUp and a later tap can try again. Biometric
                    // details are saved only in doOnComplete, that is, after the inner stream
                    // finishes without error.
                    customers.createCustomerAndLogin(it.first, it.second)
                            .logError()
                            .subscribeOn(Schedulers.io())
                                .trackError(submitError)
                                .trackActivity(submitActivity)
                                .andThenTrue()
                                .doOnComplete {
                                    biometricsUseCase.setTemporaryDetails(BiometricLoginDetails(it.first.email, it.second))
                                }
                                .onErrorResumeNext(Observable.empty())

                }

        signUp
                .drive {

                    // Each successful sign-up logs two analytics events before navigating.
                    analyticsService.logEvent(AnalyticEvent.SIGN_IN())
                    analyticsService.logEvent(AnalyticEvent.REGISTER())

                    // With email verification disabled, the user goes straight to the success
                    // route; otherwise VerifyEmail is given emailResult.
                    if (!customers.isEmailVerificationFeatureEnabled()) {
                        router.goTo(RegisterRoute.SuccessfullyRegistered)
                    } else {
                        router.goTo(RegisterRoute.VerifyEmail(emailResult))
                    }
                }
                .disposedBy(disposeBag)

        input.phoneNumber.share()
                .drive {}
                .disposedBy(disposeBag)

        // These taps route directly; for the two link subjects, the emitted string becomes the web
        // view address, paired with a fixed title.
        input.alreadyHaveAccount
                .drive {
                    router.goTo(RegisterRoute.HaveAccount)
                }
                .disposedBy(disposeBag)


        input.termsLinkPressed.drive {
            router.goTo(RegisterRoute.WebViewRoute(it, "Terms & Conditions"))
        }
                .disposedBy(disposeBag)


        input.privacyLinkPressed.drive {
            router.goTo(RegisterRoute.WebViewRoute(it, "Privacy Policy"))
        }
                .disposedBy(disposeBag)

        val emailCheck = emailAvailableSubject.share()

        val showNoConnection = connectivity.showNoConnection(registerAction)

        // Converts errors tracked during createCustomerAndLogin into description strings for the
        // view.
        val submissionError = submitError
                .errorDescription()

        return Output(
                firstNameValid = firstNameValidation,
                lastNameValid = lastNameValidation,
                emailValid = emailValidation,
                emailAvailableActivity = emailCheck,
                passwordValid = passwordValidation,
                phoneNumberValid = phoneNumberValidation,
                showNoConnection = showNoConnection,
                submitError = submissionError,
                submitActivity = submitActivity.observe(),
                connected = connected
        )
    }

    /**
     * Rewrites +270 to +27; for example, +270123 becomes +27123. Any value that does not start
     * with +270, such as 0123, is returned unchanged.
     */
    private fun formatPhoneNumber(that: String) =
            if(that.startsWith("+27") && that.startsWith("+270")) {
                that.replace("+270", "+27")
            } else that

    /**
     * Streams supplied by the view; termsLinkPressed and privacyLinkPressed are subjects the view
     * pushes link strings into.
     */
    data class Input(
            val firstName: Observable<String>,
            val lastName: Observable<String>,
            val email: Observable<String>,
            val password: Observable<String>,
            val phoneNumber: Observable<String>,
            val registerAction: Observable<Unit>,
            val alreadyHaveAccount: Observable<Unit>,
            val termsLinkPressed: PublishSubject<String>,
            val privacyLinkPressed: PublishSubject<String>
    )

    /**
     * Streams returned to the view. The FieldValidationResult streams are the same observables
     * that feed the submit gate, so what the view shows follows the same rules that allow
     * submission.
     */
    data class Output(
            val firstNameValid: Observable<FormValidationResult.FieldValidationResult>,
            val lastNameValid: Observable<FormValidationResult.FieldValidationResult>,
            val emailValid: Observable<FormValidationResult.FieldValidationResult>,
            val emailAvailableActivity: Observable<Boolean>,
            val passwordValid: Observable<FormValidationResult.FieldValidationResult>,
            val phoneNumberValid: Observable<FormValidationResult.FieldValidationResult>,
            val showNoConnection: Observable<Boolean>,
            val submitError: Observable<String>,
            val submitActivity: Observable<Boolean>,
            val connected: Observable<Boolean>
    )
}
