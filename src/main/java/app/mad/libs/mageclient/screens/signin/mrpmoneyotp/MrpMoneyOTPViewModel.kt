/*
 * A one-time-password screen's view model links an MrpMoney account. transform wires the screen's
 * actions to use-case calls. Each resend action requests a fresh OTP and stores the returned
 * reference in a local variable. The send action uses that stored reference when linking, after
 * checking connectivity and a non-empty code. Every request reports to one shared activity
 * indicator and one shared error tracker, whose failures become text messages. A successful link
 * resets the customer before routing onward.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPRef
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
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
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class MrpMoneyOTPViewModel @Inject constructor(
    private val param: MrpMoneyOTPParam,
    private val router: MrpMoneyOTPRouter,
    private val connectivity: ConnectivityUseCase,
    private val mrpMoneyUseCase: MrpMoneyUseCase,
    private val customerUseCase: CustomersUseCase
): ViewModel<MrpMoneyOTPViewModel.Input, MrpMoneyOTPViewModel.Output> {

    data class Input(
        val sendOtpAction: Observable<Unit>,
        val resendViaSMSAction: Observable<Unit>,
        val resendViaEmailAction: Observable<Unit>,
        val noOtpSentAction: Observable<Unit>,
        val otp: Observable<String>
    )

    data class Output(
        val maskedContactDetails: Observable<String>,
        val otpValid: Observable<FormValidationResult.FieldValidationResult>,
        val otpResent: Observable<String>,
        val activity: Observable<Boolean>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>
    )

    /**
     * Builds every stream once per binding, and every subscription is tied to disposeBag. The
     * returned Output exposes the streams the view renders.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivity.isConnected()
        val activityIndicator = ActivityIndicator(false)
        val errorTracker = ErrorTracker()

        /**
         * share() multicasts each action. For the send action, both the validation stream and the
         * linking chain consume the same taps.
         */
        val sendOtpAction = input.sendOtpAction.share()
        val resendViaEmailAction = input.resendViaEmailAction.share()
        val resendViaSMSAction = input.resendViaSMSAction.share()
        /**
         * Holds the reference that linking will use. It starts as the one passed in, and each
         * successful resend overwrites it. A link attempt reads whatever value is current when its
         * flatMapSafe block runs.
         */
        var ref = param.otpRef

        val otpValid = ValidationRx.notEmpty("otp", input.otp.emitOnAction(sendOtpAction))
        /**
         * Combines the field results into one flag that gates the linking chain below.
         */
        val isValid = ValidationRx.sourcesValid(otpValid)
        val maskedDetails = Observable.just(param.maskedDestination)
        val otpResent = PublishSubject.create<String>()

        resendViaEmailAction
            .takeWhenConnected(connected)
            .flatMapSafe {
                // 2 requests the OTP by e-mail
                resend(errorTracker, activityIndicator, 2)
            }
            .drive {
                // Replacing the reference means the next link attempt pairs the typed code with
                // the most recently issued OTP.
                ref = it.ref
                otpResent.onNext("OTP resent to ${it.maskedDestination}")
            }
            .disposedBy(disposeBag)

        resendViaSMSAction
            .takeWhenConnected(connected)
            .flatMapSafe {
                // 1 requests the OTP by SMS
                resend(errorTracker, activityIndicator, 1)
            }
            .drive {
                ref = it.ref
                // Unlike the e-mail message, this one prefixes the returned destination with xxxx.
                otpResent.onNext("OTP resent to xxxx${it.maskedDestination}")
            }
            .disposedBy(disposeBag)

        /**
         * A tap passes only when connected and the OTP is valid. It is then paired with the latest
         * typed code before the link request runs on the io scheduler.
         */
        val linked = sendOtpAction
            .takeWhenConnected(connected)
            .takeWhenTrue(isValid)
            .takeLatestFrom(input.otp)
            .flatMapSafe { otp ->
                mrpMoneyUseCase
                    .linkMrpMoneyAccount(
                        ref,
                        otp,
                        linkingContext
                    )
                    .subscribeOn(Schedulers.io())
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toBooleanObservable()
            }

        /**
         * Only a true link result proceeds. The customer is reset before navigating to the
         * linked-account route.
         */
        linked
            .filter { it }
            .drive {
                customerUseCase.resetCustomer()
                router.goTo(MrpMoneyOTPRoute.MrpAccountLinked)
            }
            .disposedBy(disposeBag)

        /**
         * Prefers the message, then the localized message, and falls back to toString so every
         * error yields some text.
         */
        val errors = errorTracker
            .observe()
            .map { it.message ?:  it.localizedMessage ?: it.toString() }

        return Output(maskedDetails, otpValid, otpResent, activityIndicator.observe(), errors, connected)
    }

    private fun resend(
        errorTracker: ErrorTracker,
        activityIndicator: ActivityIndicator,
        type: Int
    ): Observable<MrpMoneyOTPRef> {
        // trackError runs before onErrorResumeNext. A failed request is therefore recorded in the
        // error tracker, then replaced by an empty stream so the resend chain stays subscribed.
        return mrpMoneyUseCase
            .getMrpMoneyAccountOTP(
                param.idNumber,
                param.accountNumber,
                type
            )
            .toObservable()
            .subscribeOn(Schedulers.io())
            .trackError(errorTracker)
            .trackActivity(activityIndicator)
            .onErrorResumeNext(Observable.empty<MrpMoneyOTPRef>())
    }


    companion object {
        /**
         * A companion var is shared by every instance. Its value is read each time a link request
         * is built, not when the view model is created.
         */
        var linkingContext: MrpMoneyOTPContext = MrpMoneyOTPContext.Account
    }
}
