/*
 * Drives the medical voucher purchase screen by turning its text inputs and clicks into field
 * validation results, voucher product details, an account balance line and a navigation call. Each
 * text stream has its whitespace removed. The validation streams are fed through `emitOnAction`
 * with the shared purchase click stream, so they are tied to purchase clicks. Once the view
 * starts, a purchase click goes through connectivity and form-validity gates and is paired with
 * the latest form values and voucher details. The result becomes a `VasParam` that is handed to
 * the router. Both fetches report failures to one `ErrorTracker`, and `isBusy` is tracked by one
 * `ActivityIndicator`.
 */
package app.mad.libs.mageclient.screens.account.vas.medical

import app.mad.libs.domain.entities.mrpmoney.VASProductDetail
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.validation.FormField
import app.mad.libs.domain.entities.validation.FormValidationResult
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
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.takeWhenTrue
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.vas.VasParam
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import javax.inject.Inject

class MedicalVoucherViewModel
    @Inject constructor() : ViewModel<MedicalVoucherViewModel.Input, MedicalVoucherViewModel.Output> {

    // These `lateinit` fields are filled by field injection after the empty constructor runs. They
    // must be set before `transform` is called, or reading them throws.
    @Inject lateinit var customersUseCase: CustomersUseCase
    @Inject lateinit var cartsUseCase: CartsUseCase
    @Inject lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var validation: ValidationUseCase

    @Inject lateinit var router : MedicalVoucherRouter

    // `voucherType` is always set to NETCARE when this is built in `transform`, and
    // `selectedOption` holds the third text input.
    private data class Form(val emailAddress: String,
                            val voucherAmount: String,
                            val voucherType: ValueAddedServicesInfo.VoucherType,
                            val selectedOption: String)

    data class Input(val viewStarted: Observable<Unit>,
                     val purchaseClicked: Observable<Unit>,
                     val amountToBePaid: Observable<String>,
                     val emailForNotification: Observable<String>,
                     val voucherType: Observable<String>)

    data class Output(
        val mrpMoneyAccountBalance : Observable<String>,
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>,
        val amountTextValid: Observable<FormValidationResult.FieldValidationResult>,
        val emailTextValid: Observable<FormValidationResult.FieldValidationResult>,
        val voucherTypeValid: Observable<FormValidationResult.FieldValidationResult>,
        val formValid: Observable<Boolean>,
        val medicalVouchers: Observable<VASProductDetail>)

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        /**
         * This tracker is shared by the voucher fetch and the customer fetch, so both report their
         * errors to the one `errors` output.
         */
        val errorTracker = ErrorTracker()
        val isBusy = ActivityIndicator(false)

        val connected = connectivity.isConnected()

        /**
         * The stream is shared so that the three validation chains and the purchase chain all
         * subscribe to a single upstream click stream.
         */
        val purchaseClicked = input.purchaseClicked.share()

        // Email address validation
        val emailAddressText = input.emailForNotification.removeWhiteSpace()

        /**
         * `skip(1)` drops the first result that `validate` emits, so only later results reach
         * `emailTextValid` and the form check.
         */
        val emailAddressFieldValidationResult = validation
            .validate("Email Address", emailAddressText.emitOnAction(purchaseClicked), FormField.FieldType.Email)
            .skip(1)

        // Amount to be paid validation
        val amountToBePaidText = input.amountToBePaid.removeWhiteSpace()
        val amountToBePaidFieldValidationResult = validation
            .validate("Amount", amountToBePaidText.emitOnAction(purchaseClicked),FormField.FieldType.AmountRange)
            .skip(1)

        // Voucher type text validation
        val voucherTypeText = input.voucherType.removeWhiteSpace()
        /**
         * Unlike the email and amount checks, this check has no `skip(1)`, so its first result is
         * kept.
         */
        val voucherTypeValidation = ValidationRx.notEmpty("Voucher type", voucherTypeText.emitOnAction(purchaseClicked))

        // Is the form valid?
        val isFormValid = ValidationRx.sourcesValid(
            emailAddressFieldValidationResult,
            amountToBePaidFieldValidationResult,
            voucherTypeValidation)

        // Form values
        val data = Observable.combineLatest(
            arrayOf(
                emailAddressText,
                amountToBePaidText,
                voucherTypeText)
        ) { result ->
            Form(
                result.filterIsInstance<String>()[0],
                result.filterIsInstance<String>()[1],
                ValueAddedServicesInfo.VoucherType.NETCARE,
                result.filterIsInstance<String>()[2])
        }

        // Get mrpMoney medical voucher details
        val medicalVouchers = input
            .viewStarted
            .flatMapSafe {
                // This fetch runs once for each `viewStarted` emission. `replay(1).refCount()`
                // keeps the latest detail for the later `withLatestFrom` and for the output, for
                // as long as any subscriber remains.
                mrpMoneyUseCase
                    .fetchVasProductDetailByType(ValueAddedServicesInfo.VoucherType.NETCARE)
                    .trackError(errorTracker)
                    .toObservable()
            }
            .replay(1)
            .refCount()

        /**
         * A failed customer fetch is logged and tracked. It then becomes an empty completion, so
         * the shared stream emits nothing for that start and does not terminate with an error.
         */
        val customer = input
            .viewStarted
            .flatMapSafe {
                customersUseCase
                    .getCustomer()
                    .logError()
                    .trackError(errorTracker)
                    .doOnError {
                        // The message is lowercased before the substring check, so the match
                        // ignores case. A null message counts as not unauthorized.
                        var isUnAuthorizedUser = it.message?.toLowerCase()?.contains("customer isn't authorized") ?: false
                        if (isUnAuthorizedUser) {
                            // The logout subscription is held by the dispose bag, and any logout
                            // error is swallowed.
                            customersUseCase.logout().onErrorComplete().subscribe().disposedBy(disposeBag)
                        }
                    }
                    .trackActivity(isBusy)
                    .toMaybe()
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .toObservable()
            }
            .share()

        /**
         * The balance is recomputed for every new pairing of a start event with a customer. If the
         * customer fetch fails, no balance string is emitted for that start.
         */
        val mrpMoneyAccountBalance = Observables
            .combineLatest(input.viewStarted, customer)
            .flatMapSafe {
                val unavail = "Unavailable"
                when {
                    // A `mrpMoneyLinked` value of null counts as not linked, just like false.
                    it.second.mrpMoneyAccountNumber.isNullOrBlank() || it.second.mrpMoneyLinked != true ->  Observable.just(unavail)
                    else -> {
                        // If the summary fetch fails, it becomes `Nullable(null)` and is shown as
                        // "Unavailable" instead of ending the stream.
                        mrpMoneyUseCase.getMrpMoneySummaryInfo()
                            .toMaybe()
                            .map { Nullable(it) }
                            .onErrorReturn { Nullable(null) }
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                            .map {
                                val creditAvailable = it.value?.accountSummary?.creditAvailable
                                // For example, a `creditAvailable` of 1234.5 is formatted as
                                // "R1234.50".
                                if(creditAvailable != null){
                                    "R" + String.format("%.2f", creditAvailable)
                                } else{
                                    unavail
                                }
                            }
                    }
                }
            }
            .trackActivity(isBusy)

        input
                .viewStarted
                .flatMapSafe {
                    // `withLatestFrom(medicalVouchers)` drops any click that arrives before the
                    // voucher details have emitted. `data` comes from `combineLatest`, so it holds
                    // values only after all three text inputs have emitted at least once.
                    purchaseClicked
                            .takeWhenConnected(connected)
                            .takeWhenTrue(isFormValid)
                            .takeLatestFrom(data)
                            .withLatestFrom(medicalVouchers)
                            .map { (form, vouchers) ->

                                val voucherDetail = vouchers.options.firstOrNull { it.title == form.selectedOption }

                                // A comma in the amount is replaced by a dot before parsing, so
                                // "12,50" becomes 12.5. The selected option is matched against the
                                // option titles. If nothing matches, both the title and the sku
                                // are sent as empty strings.
                                VasParam(
                                    voucherType = form.voucherType,
                                    amount = form.voucherAmount.replace(',','.').toDouble(),
                                    emailAddress = form.emailAddress,
                                    selectedOptions = voucherDetail?.title ?: "",
                                    sku = voucherDetail?.sku ?: ""
                                )
                            }
                }
                .drive { param ->
                    router.goTo(MedicalVoucherRoute.PayAccountRoute(param))
                }.disposedBy(disposeBag)

        /**
         * `formValid` starts with false, so the view has a value before the first click. Each
         * error is shown as its message, or as its `toString` when it has no message.
         */
        return Output(
            mrpMoneyAccountBalance = mrpMoneyAccountBalance,
            isBusy = isBusy.observe(),
            errors = errorTracker.observe().map { it.message ?: it.toString() },
            connected = connected,
            amountTextValid = amountToBePaidFieldValidationResult,
            emailTextValid = emailAddressFieldValidationResult,
            voucherTypeValid = voucherTypeValidation,
            formValid = isFormValid.startWith(false),
            medicalVouchers = medicalVouchers)
    }
}
