/*
 * Builds the sign-in screen's reactive logic. transform wires form input streams into login
 * requests, routing and biometric prompts, and returns the streams the view binds to. Credentials
 * come from two places, the sign-in tap and a biometric success, and are merged into one stream.
 * That stream feeds the login call, the later save-or-disable choice for biometric details and the
 * check on whether to offer saving them. Subscriptions made here are tied to the DisposeBag passed
 * in.
 */
package app.mad.libs.mageclient.screens.signin.signin

import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.BiometricsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.errorDescription
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.mapToUnit
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordParameter
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.shared.biometrics.BiometricSaveResult
import app.mad.libs.mageclient.shared.biometrics.RequestBiometrics
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class SignInViewModel @Inject constructor() : ViewModel<SignInViewModel.Input, SignInViewModel.Output> {

    /**
     * Injected as fields, so every lateinit dependency must be set before transform runs, or
     * Kotlin throws UninitializedPropertyAccessException on first access.
     */
    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var customers: CustomersUseCase

    @Inject
    protected lateinit var router: SignInRouter

    @Inject
    protected lateinit var biometricsUseCase: BiometricsUseCase

    @Inject
    protected lateinit var analyticsService: AnalyticsService

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val connected = connectivity.isConnected()
        val submitActivity = ActivityIndicator()
        val submitError = ErrorTracker()

        // share() multicasts the taps, so the two validations and loginAction all see the same tap
        // events without subscribing to the source several times.
        val signInAction = input.signInAction.share()

        val email = input.email.removeWhiteSpace()
        // Validation is driven by the sign-in action through emitOnAction, so the field results
        // are tied to taps rather than to typing alone.
        val emailValidation = ValidationRx.notEmpty("Email", email.emitOnAction(signInAction))

        val password = input.password
        val passwordValidation = ValidationRx.notEmpty("Password", password.emitOnAction(signInAction))

        val fieldsValidation = ValidationRx.sourcesValid(emailValidation, passwordValidation)

        // combineLatest emits nothing until both email and password have produced a value, and
        // then re-emits the pair on each change to either one.
        val emailAndPassword = Observables.combineLatest(email, password)
        // Each tap passes through the connectivity and field-validity gates before it is turned
        // into the latest email and password pair.
        val loginAction = signInAction.takeWhenConnected(connected)
                .takeWhenTrue(fieldsValidation)
                .takeLatestFrom(emailAndPassword)

        // Credentials for the biometric path are read from the stored login details, not from the
        // form fields.
        val biometricUserNamePassword = input.biometricSuccess
                .mapIfNotNull {
                    biometricsUseCase.fetchLoginDetails()
                }.map {
                    Pair(it.username, it.password)
                }

        // Both credential sources join here, so the login call and the biometric and prompt
        // streams below handle either path the same way.
        val userNameAndPassword = loginAction
                .mergeWith(biometricUserNamePassword)

        val loginConnection = userNameAndPassword
                .flatMapSafe {
                    customers.login(it.first, it.second)
                            .logError()
                            .trackError(submitError)
                            .trackActivity(submitActivity)
                            .toBooleanObservable()
                }

        // Only true results pass, so a failed login emits nothing here.
        val didLogin = loginConnection
                .filter { it }
                .mapToUnit()

        // Biometrics

        input.biometricSaveResult
                .withLatestFrom(userNameAndPassword)
                .map {
                    // Save stores the paired username and password, Never turns fingerprint auth
                    // off, and Skip changes nothing. The SIGN_IN event is logged in all three
                    // cases.
                    when (it.first) {
                        is BiometricSaveResult.Save -> biometricsUseCase.updateDetails(it.second.first, it.second.second)
                        is BiometricSaveResult.Never -> biometricsUseCase.disableFingerprintAuth()
                        is BiometricSaveResult.Skip -> {
                        }
                    }
                    analyticsService.logEvent(AnalyticEvent.SIGN_IN())
                }.drive {
                    // The checks run in order, so the authenticate flow flag wins over guest
                    // checkout when both are set.
                    when {
                        ClientSideCheckoutState.getAuthenticateFlowFlag() -> {
                            router.goTo(SignInRoute.LinkAccount)
                        }
                        ClientSideCheckoutState.isGuestCheckoutFlow() -> {
                            // The guest checkout flag is cleared before navigating, so a later
                            // sign-in falls through to the default route.
                            ClientSideCheckoutState.isGuestCheckoutFlow(false)
                            router.goTo(SignInRoute.GiftVoucherGoBackPastOptions)
                        }
                        else -> {
                            router.goTo(SignInRoute.GoBackPastOptions)
                        }
                    }
                }.disposedBy(disposeBag)


        // Navigation
        input.forgotPasswordAction
                .takeLatestFrom(email)
                .drive {
                    // The forgot password screen receives the latest email as it stands after
                    // removeWhiteSpace.
                    router.goTo(SignInRoute.ForgotPassword(ForgotPasswordParameter(it)))
                }
                .disposedBy(disposeBag)

        input.dontHaveAnAccountAction
                .drive {
                    router.goTo(SignInRoute.RegisterAccount)
                }
                .disposedBy(disposeBag)

        // A prompt is built only when fingerprint login is allowed and stored details exist.
        // Otherwise the lambda yields null.
        val promptToUseBiometrics = input.viewReady.mapIfNotNull {
            if (biometricsUseCase.canLoginWithFingerprint()) {
                biometricsUseCase.fetchLoginDetails()?.let {
                    RequestBiometrics.Data(it.username)
                }
            } else {
                null
            }
        }

        // Prompt To Save Biometric Details
        val canPromptToSaveBiometrics = didLogin
                .takeLatestFrom(userNameAndPassword)
                .map {
                    if (biometricsUseCase.fingerPrintDetailsDifferent(it.first, it.second)) {
                        biometricsUseCase.canPromptToSaveFingerprintLogin()
                    } else {
                        false
                    }
                }

        val submitErrorMessage = submitError.errorDescription()

        return Output(
                submitError = submitErrorMessage,
                submitActivity = submitActivity.observe(),
                showNoConnection = connected,
                emailValid = emailValidation,
                passwordValid = passwordValidation,
                canPromptToSaveBiometrics = canPromptToSaveBiometrics,
                promptToUseBiometrics = promptToUseBiometrics
        )
    }

    /**
     * Streams supplied by the view. Each one is subscribed inside transform.
     */
    data class Input(
            val viewReady: Observable<Unit>,
            val email: Observable<String>,
            val password: Observable<String>,
            val signInAction: Observable<Unit>,
            val forgotPasswordAction: Observable<Unit>,
            val dontHaveAnAccountAction: Observable<Unit>,
            val biometricSaveResult: Observable<BiometricSaveResult>,
            val biometricSuccess: Observable<Unit>
    )

    /**
     * Streams the view binds to. showNoConnection is the raw connectivity stream that also gates
     * sign-in.
     */
    data class Output(
            val submitError: Observable<String>,
            val submitActivity: Observable<Boolean>,
            val showNoConnection: Observable<Boolean>,

            // Fields Validation
            val emailValid: Observable<FormValidationResult.FieldValidationResult>,
            val passwordValid: Observable<FormValidationResult.FieldValidationResult>,

            // Biometrics
            val canPromptToSaveBiometrics: Observable<Boolean>,
            val promptToUseBiometrics: Observable<RequestBiometrics.Data>
    )

    private fun handleError(errorSubject: BehaviorSubject<LoginViewError>, throwable: Throwable?) {
        errorSubject.onNext(LoginViewError("General", throwable?.message ?: "Something went wrong"))
    }

    data class LoginViewError(val key: String, val message: String)
}
