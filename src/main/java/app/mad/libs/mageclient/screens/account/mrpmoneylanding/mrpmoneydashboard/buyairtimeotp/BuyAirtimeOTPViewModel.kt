/*
 * Drives the one-time-PIN step of an airtime purchase, turning user actions into a purchase call
 * and screen outputs. The screen's action streams feed connectivity and validation gates. OTP
 * resends go through the same use case and replace the reference that a later purchase sends. A
 * shared activity indicator and error tracker gather busy state and failures from both resend and
 * purchase calls. The Output bundles these streams for the view.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp

import app.mad.libs.domain.entities.mrpmoney.PurchaseAirtimeRequest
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
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * The constructor parameter supplies the purchase details, the masked destination and the first
 * OTP reference.
 */
class BuyAirtimeOTPViewModel @Inject constructor(
        private val param: BuyAirtimeOTPParam,
        private val router: BuyAirtimeOTPRouter,
        private val connectivity: ConnectivityUseCase,
        private val mrpMoneyUseCase: MrpMoneyUseCase)
    : ViewModel<BuyAirtimeOTPViewModel.Input, BuyAirtimeOTPViewModel.Output> {

    /**
     * Each resend action is tied to one channel, and otp carries the text the user has typed.
     */
    data class Input(val sendOtpAction: Observable<Unit>,
                     val resendViaSMSAction: Observable<Unit>,
                     val resendViaEmailAction: Observable<Unit>,
                     val noOtpSentAction: Observable<Unit>,
                     val otp: Observable<String>,
                     val keepShoppingClicked: Observable<Unit>)

    /**
     * otpResent carries user-facing messages, and errors carries plain strings taken from tracked
     * throwables.
     */
    data class Output(val maskedContactDetails: Observable<String>,
                      val otpValid: Observable<FormValidationResult.FieldValidationResult>,
                      val otpResent: Observable<String>,
                      val activity: Observable<Boolean>,
                      val errors: Observable<String>,
                      val connected: Observable<Boolean>,
                      val success: Observable<Unit>)

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivity.isConnected()
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()
        /**
         * sendOtpAction is subscribed twice, by the validation and by the purchase chain, so it is
         * shared to give both one upstream subscription.
         */
        val sendOtpAction = input.sendOtpAction.share()
        val resendSMSAction = input.resendViaSMSAction.share()
        val resendEmailAction = input.resendViaEmailAction.share()
        /**
         * This is mutable and captured by the closures below: each successful resend overwrites
         * it, so the next purchase uses the newest reference rather than the one in param.
         */
        var otpRef = param.ref
        val maskedDetails = Observable.just(param.maskedDestination)

        // type 2 resends via e-mail, type 1 via SMS
        val transformResend = { type: Int ->
            mrpMoneyUseCase.sendMrpMoneyAirtimeOtp(type)
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker).toObservable()
        }

        /**
         * The OTP text is checked for emptiness, keyed to the send action, so the result appears
         * when the user tries to submit.
         */
        val otpValid = ValidationRx.notEmpty("otp", input.otp.emitOnAction(sendOtpAction))

        /**
         * This is the combined validity used below to let a send through only when the OTP is
         * non-empty.
         */
        val sources = ValidationRx.sourcesValid(otpValid)

        /**
         * Both resend paths push into this one subject, so the view watches a single stream for
         * resend confirmations.
         */
        val resent = PublishSubject.create<String>()
        resendEmailAction
                .takeWhenConnected(connected)
                .flatMapSafe { transformResend(2) }
                .drive {
                    otpRef = it.ref
                    resent.onNext("OTP resent to ${it.maskedDestination}")
                }
                .disposedBy(disposeBag)
        resendSMSAction
                .takeWhenConnected(connected)
                .flatMapSafe { transformResend(1) }
                .drive {
                    // The SMS message adds a literal prefix to the masked destination, while the
                    // e-mail message above uses it as returned.
                    otpRef = it.ref
                    resent.onNext("OTP resent to xxxx${it.maskedDestination}")
                }
                .disposedBy(disposeBag)

        /**
         * The steps run in order: drop taps while offline, drop them while invalid, take the
         * latest OTP text, then call purchase with the current otpRef. Each completed purchase
         * emits one Unit.
         */
        val success = sendOtpAction
                .takeWhenConnected(connected)
                .takeWhenTrue(sources)
                .takeLatestFrom(input.otp)
                .flatMapSafe { otp ->
                    mrpMoneyUseCase.purchaseAirtime(
                            PurchaseAirtimeRequest(
                                    param.mobileNumber,
                                    param.serviceProvider,
                                    param.serviceType,
                                    param.denomination,
                                    otpRef,
                                    otp))
                            .trackActivity(activityIndicator)
                            .trackError(errorTracker)
                            .andThen(Observable.just(Unit))
                }

        input.keepShoppingClicked
                .drive {
                    // The keep-shopping tap needs no connectivity check, because it only
                    // navigates.
                    router.goTo(BuyAirtimeOTPRoute.RootRoute)
                }
                .disposedBy(disposeBag)

        /**
         * An error message falls back to localizedMessage and then to toString, so a throwable
         * with no message still yields text.
         */
        return Output(
                maskedDetails,
                otpValid,
                resent,
                activityIndicator.observe(),
                errorTracker.observe().map { it.message ?: it.localizedMessage ?: it.toString() },
                connected,
                success
        )
    }
}
