/*
 * Drives the scan-to-pay one-time-PIN screen by turning the view's action streams into outputs and
 * side effects. When the view is ready, an OTP is requested. Each resend button asks for another
 * OTP through a given delivery method, and every response overwrites a local OTP reference and
 * posts a message. Submitting requires a connection and a non-empty entry; the entry is then
 * validated against the latest reference, a valid-OTP flag is recorded and the router moves to the
 * completion screen. One activity indicator and one error tracker are shared by all requests and
 * feed the busy and error outputs.
 */
package app.mad.libs.mageclient.screens.scantopay.otp

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPRef
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.domain.usecases.PayInStoreUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayRoute
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayRouter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ScanToPayOTPViewModel @Inject constructor() : ViewModel<ScanToPayOTPViewModel.Input, ScanToPayOTPViewModel.Output> {

    @Inject
    protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var router: ScanToPayRouter

    @Inject
    lateinit var payInStoreUseCase: PayInStoreUseCase

    data class Input(
            val sendOtpAction: Observable<Unit>,
            val resendViaSMSAction: Observable<Unit>,
            val resendViaEmailAction: Observable<Unit>,
            val noOtpSentAction: Observable<Unit>,
            val otp: Observable<String>,
            val keepShoppingClicked: Observable<Unit>,
            val viewReady: Observable<Unit>
    )

    data class Output(
            val otpValid: Observable<FormValidationResult.FieldValidationResult>,
            val otpResent: Observable<String>,
            val activity: Observable<Boolean>,
            val errors: Observable<String>,
            val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        /**
         * The same connectivity stream gates the resend and submit chains and is also exposed as
         * an output.
         */
        val connected = connectivity.isConnected()

        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        /**
         * Send taps are shared because they feed two chains: the validation trigger and the submit
         * chain. Without share, each chain would subscribe to the input separately.
         */
        val sendOtp = input.sendOtpAction.share()
        val resendOtpViaEmail = input.resendViaEmailAction.share()
        val resendOtpViaSMS = input.resendViaSMSAction.share()

        /**
         * The OTP text is checked for emptiness in step with send taps, and the result is exposed
         * so the view can show it. The same result also gates the submit chain.
         */
        val otpValid = ValidationRx.notEmpty("otp", input.otp.emitOnAction(sendOtp))
        val otpFormValid = ValidationRx.sourcesValid(otpValid)

        /**
         * This is captured and mutated by the drive callbacks below. It stays null until the first
         * send or resend succeeds, and submit then falls back to -1.
         */
        var otpRef: Int? = null

        val otpResent = PublishSubject.create<String>()

        input.viewReady
                .flatMapSafe { transformSendOTP(mrpMoneyUseCase, activityIndicator, errorTracker) }
                .drive {
                    otpRef = it.ref
                    // The initial request message shows the masked destination with no prefix.
                    otpResent.onNext("OTP sent to ${it.maskedDestination}")
                }
                .disposedBy(disposeBag)

        // delivery method 2 resends by e-mail
        resendOtpViaEmail.takeWhenConnected(connected)
                .flatMapSafe { transformResend(mrpMoneyUseCase, activityIndicator, errorTracker, 2) }
                .drive {
                    otpRef = it.ref
                    otpResent.onNext("OTP resent to ${it.maskedDestination}")
                }
                .disposedBy(disposeBag)

        // delivery method 1 resends by SMS
        resendOtpViaSMS.takeWhenConnected(connected)
                .flatMapSafe { transformResend(mrpMoneyUseCase, activityIndicator, errorTracker, 1) }
                .drive {
                    otpRef = it.ref
                    // Only the SMS resend message prefixes the masked destination with "xxxx"; the
                    // e-mail one shows it as returned.
                    otpResent.onNext("OTP resent to xxxx${it.maskedDestination}")
                }
                .disposedBy(disposeBag)

        /**
         * The order matters. A tap passes only while connected and while the form is valid, and
         * only then picks the latest typed OTP. After each successful validation the valid-OTP
         * flag is set to true before routing.
         */
        sendOtp.takeWhenConnected(connected).takeWhenTrue(otpFormValid).takeLatestFrom(input.otp)
                .flatMapSafe { otpString ->
                    mrpMoneyUseCase.validateCheckoutOtp(otpRef ?: -1, otpString, MrpMoneyOTPContext.ScanToPay)
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .andThen(Observable.just(Unit))
                }
                .doOnNext { mrpMoneyUseCase.setValidOtpFlag(true) }
                .doOnError { mrpMoneyUseCase.setValidOtpFlag(false) }
                .drive {
                    router.goTo(ScanToPayRoute.CompletionScreen)
                }
                .disposedBy(disposeBag)

        /**
         * The error text falls back from message to localizedMessage to toString, so a throwable
         * without a message still yields a string.
         */
        val error =
                errorTracker.observe().map { it.message ?: it.localizedMessage ?: it.toString() }

        val activity = activityIndicator.observe()

        return Output(
                otpValid = otpValid,
                otpResent = otpResent,
                activity = activity,
                errors = error,
                connected = connected
        )
    }

    /**
     * Requests a new OTP through the given delivery method, where 1 is SMS and 2 is e-mail. The
     * request is tracked for activity and errors before being converted to an Observable.
     */
    private fun transformResend(
            mrpMoneyUseCase: MrpMoneyUseCase,
            activityIndicator: ActivityIndicator,
            errorTracker: ErrorTracker,
            deliveryMethod: Int): Observable<MrpMoneyOTPRef> {
        return mrpMoneyUseCase.sendMrpMoneyCheckoutOtp(deliveryMethod)
                .trackActivity(activityIndicator)
                .trackError(errorTracker)
                .toObservable()
    }

    /**
     * Always requests through delivery method 1 and subscribes on the IO scheduler. It converts to
     * an Observable before tracking activity and errors.
     */
    private fun transformSendOTP(
            mrpMoneyUseCase: MrpMoneyUseCase,
            activityIndicator: ActivityIndicator,
            errorTracker: ErrorTracker): Observable<MrpMoneyOTPRef> {
        return mrpMoneyUseCase.sendMrpMoneyCheckoutOtp(1)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .trackActivity(activityIndicator)
                .trackError(errorTracker)
    }
}
