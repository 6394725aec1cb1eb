/*
 * Turns the buy-airtime screen's events into a purchase flow. Mobile number, provider and amount
 * are validated when purchase is pressed, and the latest field values are gathered into a Form. A
 * press that arrives while connected and with a valid form requests an OTP, then routes to the OTP
 * screen with the form and the OTP reference. Starting the view also loads the account balance and
 * the airtime providers. One ErrorTracker and one ActivityIndicator are shared across these chains
 * and exposed as the errors and isBusy outputs.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime

import app.mad.libs.domain.entities.mrpmoney.AirtimeProviderInfo
import app.mad.libs.domain.entities.mrpmoney.MrpMoneySummaryInfo
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.mageclient.extensions.usecase.ValidationRx
import app.mad.libs.mageclient.extensions.usecase.removeWhiteSpace
import app.mad.libs.mageclient.extensions.usecase.emitOnAction
import app.mad.libs.mageclient.extensions.usecase.validate
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPParam

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BuyAirtimeViewModel @Inject constructor() : ViewModel<BuyAirtimeViewModel.Input, BuyAirtimeViewModel.Output> {

    @Inject lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected
    lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var router: BuyAirtimeRouter
    @Inject protected lateinit var validation: ValidationUseCase

    data class Input(
            val viewStarted: Observable<Unit>,
            val purchasePressed: Observable<Unit>,
            val mobileTextChanged: Observable<String>,
            val serviceType: Observable<String>,
            val provider: Observable<String>,
            val amount: Observable<String>,
            val amountRangeSubject: Observable<Pair<String, String>>,
            val providerSubject: Observable<String>,
            val amountSubject: Observable<String>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val errors: Observable<String>,
            val mrpMoneyAccountBalance: Observable<String>,
            val airtimeProviders: Observable<AirtimeProviderInfo>,
            val mobileTextValid: Observable<FormValidationResult.FieldValidationResult>,
            val amountTextValid: Observable<FormValidationResult.FieldValidationResult>,
            val formValid: Observable<Boolean>,
            val connected: Observable<Boolean>
    )

    /**
     * Holds the four field values that are copied, in this order, into BuyAirtimeOTPParam ahead of
     * the OTP reference and masked destination.
     */
    private data class Form(val mobileNumber: String,
                    val serviceProvider: String,
                    val serviceType: String,
                    val denomination: String)

    override fun transform(input: BuyAirtimeViewModel.Input, disposeBag: DisposeBag): BuyAirtimeViewModel.Output {
        val errorTracker = ErrorTracker()
        val isBusy = ActivityIndicator(false)

        val connected = connectivity.isConnected()
        /**
         * Shared so that the three validations and the purchase chain use a single upstream
         * subscription to presses.
         */
        val purchasePressed = input.purchasePressed.share()

        val mobileText = input.mobileTextChanged.removeWhiteSpace()

        /**
         * Validation results emit on purchase presses, and the first result of each stream is
         * dropped by skip(1).
         */
        val mobileNumValid = validation.validate(
                fieldName = "Mobile Number",
                input = input.mobileTextChanged.removeWhiteSpace().emitOnAction(purchasePressed),
                type = FormField.FieldType.PhoneNumberSA
        ).skip(1)

        val providerValid = validation.validate(
                fieldName = "Provider",
                input = input.provider.removeWhiteSpace().emitOnAction(purchasePressed),
                type = FormField.FieldType.NonEmptyString
        ).skip(1)

        /**
         * Each range emitted by amountRangeSubject starts a validation of the amount against that
         * range's bounds. A bound that is not an integer becomes null, so ("10", "x") validates
         * with min 10 and max null.
         */
        val amountRangeValid = input.amountRangeSubject.flatMapSafe() {
            validation.validate(
                    fieldName = "Amount",
                    input = input.amountSubject.removeWhiteSpace().emitOnAction(purchasePressed),
                    type = FormField.FieldType.AmountRange,
                    min = it.first.toIntOrNull(),
                    max = it.second.toIntOrNull()
            ).skip(1)
        }

        /**
         * Feeds the purchase gate and, through startWith(false), the formValid output.
         */
        val formValid = ValidationRx.sourcesValid(
                mobileNumValid,
                providerValid,
                amountRangeValid
        )

        // Only the String values of the latest emissions make up the form, in source order
        val data = Observable.combineLatest(
                arrayOf<ObservableSource<String>>(
                        mobileText,
                        input.providerSubject.removeWhiteSpace(),
                        input.serviceType,
                        input.amountSubject.removeWhiteSpace()
                )
        ) { result ->
            val it = result.filterIsInstance<String>()
            // The indexes follow the array order above: mobile, provider, service type, amount.
            Form(it[0],
                    it[1],
                    it[2],
                    it[3])
        }
        /**
         * The purchase chain is only built once viewStarted emits. A press passes only when
         * connectivity allows it and formValid is true, and it then takes the latest Form. Each
         * accepted press sends the OTP request with busy and error tracking. The response is
         * merged with the Form into an OtpRoute for the router.
         */
        input.viewStarted.flatMapSafe {
            purchasePressed
                    .takeWhenConnected(connected)
                    .takeWhenTrue(formValid)
                    .takeLatestFrom(data) // combine
                    .flatMapSafe {
                        // Inside map, ref is the OTP response and it is still the Form from the
                        // outer lambda, so ref.ref and ref.maskedDestination are appended after
                        // the four form fields.
                        mrpMoneyUseCase.sendMrpMoneyAirtimeOtp()
                                .trackActivity(isBusy)
                                .trackError(errorTracker)
                                .toObservable().map { ref ->
                                    BuyAirtimeOTPParam(
                                            it.mobileNumber,
                                            it.serviceProvider,
                                            it.serviceType,
                                            it.denomination,
                                            ref.ref,
                                            ref.maskedDestination
                                    )
                                }

                    }
        }.drive(onNext = { router.goTo(BuyAirtimeRoute.OtpRoute(it)) })
                .disposedBy(disposeBag)

        /**
         * Runs on the io scheduler. Failures are mapped to Nullable(null) rather than sent to the
         * error tracker, so the balance shows a fallback instead of an error message.
         */
        val mrpMoneySummary = input.viewStarted.flatMapSafe {
            mrpMoneyUseCase.getMrpMoneySummaryInfo()
                    .toMaybe()
                    .map { Nullable(it) }
                    .onErrorReturn { Nullable(null) }
                    .subscribeOn(Schedulers.io())
                    .toObservable()
        }
        val mrpMoneyAccountBalance: Observable<String> = mrpMoneySummary
                .map {
                    // The balance comes from creditAvailable, converted to Double and given two
                    // decimals with an R prefix, so 125.5 shows as "R125.50". String.format uses
                    // the default locale, so the decimal separator may differ. A missing summary,
                    // account summary or credit shows "Unavailable".
                    it.value?.accountSummary?.creditAvailable?.let { creditAvail ->
                        val amount = String.format("%.2f", creditAvail.toDouble())
                        "R$amount"

                    } ?: "Unavailable"
                }


        /**
         * Unlike the summary, provider fetch failures go to the shared error tracker and appear in
         * the errors output.
         */
        val airtimeProviders = input.viewStarted.flatMapSafe {
            mrpMoneyUseCase.getAirtimeProviders()
                    .trackError(errorTracker)
                    .toObservable()
        }

        /**
         * Errors are shown by message, or by toString when the message is null. formValid starts
         * as false so the view treats the form as invalid before any validation has emitted.
         */
        return Output(
                isBusy = isBusy.observe(),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                mrpMoneyAccountBalance = mrpMoneyAccountBalance,
                airtimeProviders = airtimeProviders,
                mobileTextValid = mobileNumValid,
                amountTextValid = amountRangeValid,
                formValid = formValid.startWith(false),
                connected = connected
        )
    }

}
