/*
 * Drives the checkout one-time-password screen, turning view events into output streams the view
 * binds to. When the view is ready, a code is requested at level 1. The resend actions request
 * level 2 (email) or level 1 (SMS). Each reply overwrites the shared otpRef and pushes a status
 * message. The send action validates the latest entered code against that ref, sets the valid-OTP
 * flag and routes to MRP Money payment. Every request reports into one activity indicator and one
 * error tracker, which are exposed with the validation and connectivity streams.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp

import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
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

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PaymentOTPViewModel @Inject constructor() : ViewModel<PaymentOTPViewModel.Input, PaymentOTPViewModel.Output> {
    /**
     * These lateinit fields are field-injected, so transform must only run after injection or
     * access throws.
     */
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: PaymentOTPRouter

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
        val connected = connectivity.isConnected()

        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        /**
         * The send action feeds both the validation trigger and the submit chain, so it is shared
         * to avoid subscribing the view source twice.
         */
        val sendOtpAction = input.sendOtpAction.share()
        val resendViaEmailAction = input.resendViaEmailAction.share()
        val resendViaSMSAction = input.resendViaSMSAction.share()

        val otpValid = ValidationRx.notEmpty("otp", input.otp.emitOnAction(sendOtpAction))
        /**
         * formValid gates the submit chain below, so a blank code never reaches the server.
         */
        val formValid = ValidationRx.sourcesValid(otpValid)

        // Reference of the most recently sent OTP, needed to validate the entered code
        var otpRef: Int? = null
        /**
         * This is a PublishSubject, so a subscriber attached after a message was emitted does not
         * receive that message.
         */
        val otpResent = PublishSubject.create<String>()

        input.viewReady
            .flatMapSafe {
                // The initial request uses level 1, like the SMS resend, and runs on the io
                // scheduler, unlike the resend requests.
                mrpMoneyUseCase.sendMrpMoneyCheckoutOtp(1).toObservable()
                    .subscribeOn(Schedulers.io())
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
            }.drive {
                otpRef = it.ref
                otpResent.onNext("OTP sent to ${it.maskedDestination}")
            }.disposedBy(disposeBag)

        /**
         * The callers pass level 2 for email and level 1 for SMS.
         */
        fun transformResend(otpLevel: Int) = mrpMoneyUseCase.sendMrpMoneyCheckoutOtp(otpLevel)
            .trackActivity(activityIndicator)
            .trackError(errorTracker)
            .toObservable()

        resendViaEmailAction
            .takeWhenConnected(connected)
            .flatMapSafe { transformResend(2) }
            .drive {
                otpRef = it.ref
                otpResent.onNext("OTP resent to ${it.maskedDestination}")
            }.disposedBy(disposeBag)

        resendViaSMSAction
            .takeWhenConnected(connected)
            .flatMapSafe { transformResend(1) }
            .drive {
                otpRef = it.ref
                // Only the SMS message prefixes the masked destination with xxxx.
                otpResent.onNext("OTP resent to xxxx${it.maskedDestination}")
            }.disposedBy(disposeBag)

        /**
         * Steps run in order: connectivity check, form validity, then the latest entered code. If
         * no send has succeeded yet, otpRef is null and -1 is sent as the reference.
         */
        sendOtpAction.takeWhenConnected(connected)
            .takeWhenTrue(formValid)
            .takeLatestFrom(input.otp)
            .flatMapSafe { otp ->
                mrpMoneyUseCase.validateCheckoutOtp(otpRef ?: -1, otp)
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .andThen(Observable.just(Unit))
            }.doOnNext { mrpMoneyUseCase.setValidOtpFlag(true) }
            .doOnError { mrpMoneyUseCase.setValidOtpFlag(false) }
            .drive { router.goTo(PaymentOTPRoute.PayWithMRPMoney) }
            .disposedBy(disposeBag)

        /**
         * Each tracked error becomes text, falling back from message to localizedMessage to
         * toString.
         */
        val errors = errorTracker.observe().map { it.message ?: it.localizedMessage ?: it.toString() }
        val activity = activityIndicator.observe()

        return Output(otpValid, otpResent, activity, errors, connected)
    }

}
