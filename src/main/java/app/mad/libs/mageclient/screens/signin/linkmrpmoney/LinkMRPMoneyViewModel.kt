/*
 * Runs the screen that links an MRP Money account. The ID and account number text has its
 * whitespace removed and is checked when the link action fires. When the device is connected and
 * both fields pass, the code requests an OTP and routes to the OTP step with the inputs, the OTP
 * reference and the masked destination. The skip action routes straight past linking. Both routes
 * first clear the checkout authenticate-flow flag. Failures and in-flight state from the OTP
 * request are gathered by an error tracker and an activity indicator and exposed in Output, along
 * with the per-field validation streams and connectivity.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPRef
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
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
import app.mad.libs.mageclient.framework.rx.errorDescription
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LinkMRPMoneyViewModel @Inject constructor() :
    ViewModel<LinkMRPMoneyViewModel.Input, LinkMRPMoneyViewModel.Output> {

    /**
     * All five lateinit fields are injected after construction and must be set before transform
     * runs, or the first access throws.
     */
    @Inject
    protected lateinit var router: LinkMRPMoneyRouter

    @Inject
    protected lateinit var customerUseCase: CustomersUseCase

    @Inject
    protected lateinit var validationUseCase: ValidationUseCase

    @Inject
    protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    @Inject
    protected lateinit var connectivityUseCase: ConnectivityUseCase

    /**
     * The text streams arrive raw from the view and are cleaned of whitespace inside transform.
     */
    data class Input(
        val accountNumber: Observable<String>,
        val idNumber: Observable<String>,
        val linkAccountAction: Observable<Unit>,
        val skipAccountLinkAction: Observable<Unit>,
        val showMoreInfoAction: Observable<Unit>
    )

    /**
     * accountNumberValid and idNumberValid carry per-field validation results, and errors carries
     * descriptions of failed OTP requests.
     */
    data class Output(
        val accountNumberValid: Observable<FormValidationResult.FieldValidationResult>,
        val idNumberValid: Observable<FormValidationResult.FieldValidationResult>,
        val errors: Observable<String>,
        val activity: Observable<Boolean>,
        val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output = with(input) {
        val connected = connectivityUseCase.isConnected()
        val activityIndicator = ActivityIndicator()
        val errorFormObserver = ErrorTracker()
        /**
         * With share, the two validations and the OTP chain below use one upstream subscription to
         * the button stream instead of three.
         */
        val linkAccountAction = linkAccountAction.share()

        /**
         * Whitespace is stripped before both validation and sending, so the OTP request receives
         * exactly the text that was validated.
         */
        val idNumber = idNumber.removeWhiteSpace()
        val idValid = validationUseCase
            .validate(
                "ID Number",
                idNumber.emitOnAction(linkAccountAction),
                FormField.FieldType.IdNumberOrPassport
            )

        val accountNumber = accountNumber.removeWhiteSpace()
        val accountValid = validationUseCase
            .validate(
                "Account Number",
                accountNumber.emitOnAction(linkAccountAction),
                FormField.FieldType.MRPMoneyAccountNumber
            )

        /**
         * Both field results are combined into one stream, which the OTP chain uses as its
         * takeWhenTrue gate.
         */
        val formFields = ValidationRx.sourcesValid(
            idValid,
            accountValid
        )

        /**
         * No pair exists until both fields have emitted at least once; after that it holds the
         * latest cleaned ID and account number, in that order.
         */
        val latestInputs = Observables.combineLatest(idNumber, accountNumber)

        // Request an OTP for the entered ID and account number, then pass both inputs on with the OTP reference
        linkAccountAction.takeWhenConnected(connected)
            .takeWhenTrue(formFields)
            .takeLatestFrom(latestInputs)
            .flatMapSafe { (id, account) ->
                mrpMoneyUseCase
                    .getMrpMoneyAccountOTP(id, account, 1)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .trackError(errorFormObserver)
                    .trackActivity(activityIndicator)
                    .onErrorResumeNext(Observable.empty<MrpMoneyOTPRef>())
            }
            .withLatestFrom(latestInputs) { ref, pair -> ref to pair }
            .drive {
                // This runs only after an OTP reference arrives. A failed request is recorded by
                // errorFormObserver and then replaced by an empty stream, so the outer chain stays
                // subscribed for the next tap.
                ClientSideCheckoutState.setAuthenticateFlowFlag(false)
                // it.first is the OTP reference, and it.second is the (id, account) pair from
                // latestInputs, so second.first is the ID and second.second the account number.
                router.goTo(
                    LinkMRPMoneyRoute.MrpMoneyOTP(
                        it.second.first,
                        it.second.second,
                        it.first.ref,
                        it.first.maskedDestination
                    )
                )

            }
            .disposedBy(disposeBag)

        /**
         * Skipping needs neither valid fields nor connectivity.
         */
        skipAccountLinkAction.drive {
            ClientSideCheckoutState.setAuthenticateFlowFlag(false)
            router.goTo(LinkMRPMoneyRoute.SkipLinking)
        }.disposedBy(disposeBag)

        showMoreInfoAction.drive {

        }.disposedBy(disposeBag)

        /**
         * Arguments are positional, so accountValid comes first to match the order Output
         * declares.
         */
        Output(
            accountValid,
            idValid,
            errorFormObserver.errorDescription(),
            activityIndicator.observe(),
            connected
        )
    }
}
