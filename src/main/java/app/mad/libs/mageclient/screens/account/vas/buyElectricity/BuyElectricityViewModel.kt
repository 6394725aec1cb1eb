/*
 * Runs a buy-electricity form. It strips whitespace from the email, amount and meter number text
 * and passes each one, along with purchase taps, to a validator. Once the view starts, it loads
 * the money account balance and the electricity product. A valid meter result, together with the
 * latest email and amount results, turns the latest form values into a VasParam, which the router
 * sends to the payment screen. A subject reports when a meter check starts and when it finishes,
 * and the replayed product stream is connected only after the purchase chain that reads it has
 * been built.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
import app.mad.libs.domain.entities.validation.FormValidationResult.FieldValidationResult
import app.mad.libs.domain.usecases.CartsUseCase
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
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.screens.account.vas.VasParam

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * transform builds every Output stream from the view's Input streams and ties the subscriptions it
 * makes itself to the given DisposeBag.
 */
class BuyElectricityViewModel @Inject constructor() : ViewModel<BuyElectricityViewModel.Input, BuyElectricityViewModel.Output> {

    /**
     * Holds one snapshot of the typed fields, with the voucher type always fixed to electricity.
     */
    private data class Form(val meterNumber: String, val voucherType: VoucherType, val amount: String, val emailAddress: String)

    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var validation: ValidationUseCase

    @Inject lateinit var cartsUseCase: CartsUseCase
    @Inject lateinit var customersUseCase: CustomersUseCase
    @Inject lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject lateinit var router: BuyElectricityRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)
        val connected = connectivity.isConnected()
        // Emits true just before a meter value goes to its validator and false when a result comes
        // back, so the view can show that a meter check is running.
        val meterNumberAvailableActivity = PublishSubject.create<Boolean>()

        // share lets the three validators and the other consumers use one upstream subscription to
        // the taps.
        val purchaseClicked = input.purchaseClicked.share()
        val viewReady = input.viewStarted.share()

        val emailInput = input.emailForNotification.removeWhiteSpace()
        // The first validation result is dropped here and for the amount. The meter result is kept
        // at this point and is skipped only in the purchase chain.
        val emailValid = validation.validate("Email Address", emailInput.emitOnAction(purchaseClicked), FormField.FieldType.Email)
            .skip(1)

        val meterNumberInput = input.meterNumber.removeWhiteSpace()
        // The first two values pass straight through; later typing is debounced.
        val meterNumberInputWithDebounce = meterNumberInput.publish { shared ->
            val firstTwo = shared.take(2)
            // If the user types "1", "12", "123" and "1234" quickly, "1" and "12" go out at once,
            // but only "1234" goes out, after 500 ms of quiet.
            val rest = shared.skip(2).debounce(500, TimeUnit.MILLISECONDS)

            firstTwo.mergeWith(rest)
        }
        val meterNumberReadyForValidation = meterNumberInputWithDebounce.emitOnAction(purchaseClicked).doOnNext {
            meterNumberAvailableActivity.onNext(true)
        }
        val meterNumberValid = validation.validate("Meter Number", meterNumberReadyForValidation, FormField.FieldType.MeterNumber)
            .doOnNext {
                meterNumberAvailableActivity.onNext(false)
            }

        val amountTextInput = input.amountToBePaid.removeWhiteSpace()
        val amountTextValid = validation.validate("Amount", amountTextInput.emitOnAction(purchaseClicked), FormField.FieldType.AmountRange)
            .skip(1)

        // Combines the three field results into one validity flag.
        val sourcesValid = ValidationRx.sourcesValid(emailValid, amountTextValid, meterNumberValid)

        // A failed summary fetch becomes Nullable(null) instead of an error, so the balance stream
        // keeps running and shows "Unavailable". The fetch runs on the io scheduler.
        var mrpMoneyAccountBalanceSource = viewReady.flatMapSafe {
            mrpMoneyUseCase.getMrpMoneySummaryInfo()
                .toMaybe()
                .map { Nullable(it) }
                .onErrorReturn { Nullable(null) }
                .subscribeOn(Schedulers.io())
                .toObservable()
        }
        val mrpMoneyAccountBalance = mrpMoneyAccountBalanceSource.map {
            // A creditAvailable of 150 becomes "R150.00", while a missing summary, account summary
            // or credit gives "Unavailable".
            it.value?.accountSummary?.creditAvailable?.let { credit -> "R${String.format("%.2f", credit.toDouble())}" } ?: "Unavailable"
        }

        // Values arrive as email, amount, meter number.
        val form = Observable.combineLatest(
            arrayOf(
                emailInput,
                amountTextInput,
                meterNumberInputWithDebounce
            )
        ) { result ->
            val values = result.filterIsInstance<String>()
            // Form's parameter order differs from the array order, so index 2 is the meter number
            // and index 0 is the email. Nothing is emitted until all three inputs have produced a
            // value.
            Form(values[2], VoucherType.ELECTRICITY, values[1], values[0])
        }

        // replay(1) holds the fetch back until connect is called and keeps the loaded product for
        // later readers, such as blockingFirst below.
        val electricityProduct = viewReady.flatMapSafe { mrpMoneyUseCase.fetchVasProductDetailByType(VoucherType.ELECTRICITY).toObservable() }.replay(1)

        // The meter check a tap starts answers later: the purchase waits for its result and goes on
        // when it and the tap's other fields are valid.
        val vasParam = viewReady.flatMapSafe {
            // withLatestFrom emits only after email and amount have each produced a result. Only
            // all-valid taps pass, and only while connected, and each one takes the latest Form.
            meterNumberValid.skip(1)
                .withLatestFrom(emailValid, amountTextValid) { meter, email, amount -> FieldValidationResult.reduceToBoolean(arrayOf<Any>(email, amount, meter)) }
                .filter { it }
                .takeWhenConnected(connected)
                .takeLatestFrom(form)
                .map {
                    // The amount text is parsed as a Double. blockingFirst waits until the product
                    // has been loaded so that its sku can be read.
                    VasParam(
                        it.meterNumber,
                        it.voucherType,
                        it.amount.toDouble(),
                        it.emailAddress,
                        electricityProduct.blockingFirst().sku,
                        ""
                    )
                }
        }

        vasParam.drive {
            router.goTo(BuyElectricityRoute.PayAccountRoute(it))
        }.disposedBy(disposeBag)

        // Starts the product fetch that the replayed stream shares, and the bag disposes of it.
        electricityProduct.connect().disposedBy(disposeBag)

        // defaultAmount truncates the default price to an integer, so 99.9 gives "99", and a
        // missing price gives the text "null". formValid reads false until the combined validity
        // emits.
        return Output(
            mrpMoneyAccountBalance,
            activityIndicator.observe(),
            errorTracker.observe().map { it.message ?: it.toString() },
            connected,
            amountTextValid,
            emailValid,
            meterNumberValid,
            sourcesValid.startWith(false),
            electricityProduct.map { it.info.defaultPrice?.toInt().toString() },
            meterNumberAvailableActivity.share()
        )
    }

    /**
     * The view's streams. viewStarted starts the balance and product loads, and purchaseClicked
     * sets off validation.
     */
    data class Input(
        val viewStarted: Observable<Unit>,
        val purchaseClicked: Observable<Unit>,
        val amountToBePaid: Observable<String>,
        val emailForNotification: Observable<String>,
        val meterNumber: Observable<String>
    )

    /**
     * The streams the view binds to, which must be passed in constructor order.
     */
    data class Output(
        val mrpMoneyAccountBalance: Observable<String>,
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>,
        val amountTextValid: Observable<FormValidationResult.FieldValidationResult>,
        val emailTextValid: Observable<FormValidationResult.FieldValidationResult>,
        val meterNumberValid: Observable<FormValidationResult.FieldValidationResult>,
        val formValid: Observable<Boolean>,
        val defaultAmount: Observable<String>,
        val meterNumberAvailableActivity: Observable<Boolean>
    )
}
