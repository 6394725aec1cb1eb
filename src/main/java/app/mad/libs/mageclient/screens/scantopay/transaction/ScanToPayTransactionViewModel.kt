/*
 * Builds the reactive state for a scan-to-pay checkout screen. When the view is ready it loads
 * payment methods and saved card tokens, optionally adds an MRP Money account summary, and turns
 * them into a list of selectable payment options. The latest selection is paired with its saved
 * token. On a next-button tap, an MRP Money selection is parked in the shared OTP state before
 * routing to the OTP screen, and any other selection goes straight to the pay-in-store payment
 * call. Loading state is pushed by hand through a subject around each request, while the
 * account-summary request alone drives the button indicator.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction

import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.domain.entities.payinstore.DigitalPayment
import app.mad.libs.domain.entities.payinstore.ProcessScanToPayPaymentResponse
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.domain.usecases.PayInStoreUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorTracker
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.mageclient.screens.bag.state.ScanToPayOTP
import app.mad.libs.mageclient.screens.bag.state.ScanToPayOTPState
import app.mad.libs.mageplatform.extension.has
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Built only through the nested Provider, since the constructor is private; param supplies the
 * reference and amount used for both listings and payment calls.
 */
class ScanToPayTransactionViewModel private constructor(
    val param: ScanToPayTransactionParameter,
    val mrpMoneyUseCase: MrpMoneyUseCase,
    val payInStoreUseCase: PayInStoreUseCase,
    val router: ScanToPayTransactionRouter,
    val connectivity: ConnectivityUseCase,
) : ViewModel<ScanToPayTransactionViewModel.Input, ScanToPayTransactionViewModel.Output> {

    /**
     * Anything pushed here is merged with the tracked request errors into the single error output.
     */
    val errorSubject = PublishSubject.create<String>()
    data class Input(
        val viewReady: Observable<Unit>,
        val nextButtonClicked: Observable<Unit>,
        val paymentTypeSelected: Observable<SupportedPayment>,
        val donePressed: Observable<Unit>,
        val retryPressed: Observable<Unit>,
        val linkMrpMoneyClicked: Observable<Unit>
    )

    data class Output(
        val paymentMethods: Observable<CheckoutOptionSet<SupportedPayment>>,
        val canPlaceOrder: Observable<Boolean>,
        val error: Observable<String>,
        val activity: Observable<Boolean>,
        val buttonActivity: Observable<Boolean>,
        val unsuccessfulPayment: Observable<Unit>,
        val successfulPayment: Observable<Unit>,
        val processPayment: Observable<ProcessScanToPayPaymentResponse>,
        val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // A plain subject rather than an indicator, so every path that sets it true must also set
        // it false; the loading and payment chains below do this on both success and error.
        val activity = PublishSubject.create<Boolean>()
        // Tracks only the MRP Money account-summary request.
        val buttonActivity = ActivityIndicator()
        val errorTracker = CheckoutErrorTracker()
        val connected = connectivity.isConnected()
        val unsuccessfulPayment = PublishSubject.create<Unit>()
        val successfulPayment = PublishSubject.create<Unit>()

        // Pairs each selection with its saved card token. Only Visa and MasterCard options carry
        // one, so a new-card or MRP Money selection yields a null token.
        val updatePayment = input.paymentTypeSelected.map {
            val savedToken = when (it) {
                is SupportedPayment.Visa -> it.savedPaymentToken
                is SupportedPayment.MasterCard -> it.savedPaymentToken
                else -> null
            }
            Pair(it, savedToken)
        }
        // Emits true for every selection and never false, so this output stays silent until the
        // first pick.
        val canPlaceOrder = updatePayment.map { true }

        // Each viewReady emission reloads the full option list.
        val availablePaymentMethods = input.viewReady
            .flatMapSafe(errorTracker.errorTracker) {
                val paymentMethods = payInStoreUseCase.getPaymentMethods()
                // A failed token fetch degrades to an empty token map, so options are still
                // listed, just without saved cards.
                val savedPaymentTokens =
                    payInStoreUseCase
                        .savedPaymentTokens()
                        .onErrorReturn { SavedPaymentTokens(mapOf()) }
                // Waits for both requests. A payment-method failure fails the whole load, while
                // token failures were already absorbed above.
                Singles.zip(paymentMethods, savedPaymentTokens)
                    .flatMapSafe { (payment, savedPaymentTokens) ->
                        if (payment.has { it.code == "account" }) {
                            // The account summary is requested only when a method with the code
                            // account is present; otherwise no MRP Money data is fetched.
                            mrpMoneyUseCase
                                .getUserAccountSummaryForCheckout()
                                .trackActivity(buttonActivity)
                                .map { account ->
                                    if (!account.accountNumber.isNullOrBlank()) {
                                        // A null or blank account number is treated as no account,
                                        // so MRP Money is then listed as a link option.
                                        createPaymentOptionListings(payment, savedPaymentTokens, param.amount, account)
                                    } else {
                                        createPaymentOptionListings(payment, savedPaymentTokens, param.amount)
                                    }
                                }
                                .onErrorReturn {
                                    // A failed summary call does not fail the load; options are
                                    // listed as if the user had no account.
                                    createPaymentOptionListings(payment, savedPaymentTokens, param.amount)
                                }
                        } else {
                            Single.just(createPaymentOptionListings(payment, savedPaymentTokens, param.amount))
                        }
                    }
                    .toObservable()
                    .doOnNext {
                        // Clears the loading flag raised when the stream was subscribed.
                        activity.onNext(false)
                    }
                    .doOnError {
                        activity.onNext(false)
                    }
            }
            .doOnSubscribe {
                activity.onNext(true)
            }
            .doOnError {
                activity.onNext(false)
            }

        // Each tap uses the most recently selected option together with its token.
        val processPayment = input.nextButtonClicked
            .takeLatestFrom(updatePayment)
            .flatMapSafe { (paymentOptions, savedTokens) ->
                val paymentType = when (paymentOptions) {
                    is SupportedPayment.MrpMoney -> DigitalPayment.Account
                    is SupportedPayment.MasterCard -> DigitalPayment.CreditCard
                    is SupportedPayment.Visa -> DigitalPayment.CreditCard
                    else -> DigitalPayment.Unsupported
                }
                // MRP Money payments are confirmed with an OTP on a separate screen
                if (paymentOptions is SupportedPayment.MrpMoney) {
                    // Stores the payment details in shared state before navigating, so the state
                    // is already set when the OTP route is taken.
                    ScanToPayOTPState.setScanToPayOTP(
                        ScanToPayOTP(
                            param.reference,
                            param.amount,
                            paymentOptions.paymentMethod,
                            savedTokens
                        ))
                    router.goTo(ScanToPayTransactionRoute.ScanToPayOTP)
                    // Completes without a value, so processPayment emits nothing for MRP Money
                    // selections.
                    Completable.complete().toObservable()
                } else {
                    // Card and new-card selections are charged directly; the loading flag is
                    // raised on subscribe and cleared on success or error.
                    payInStoreUseCase
                        .processPayment(
                            param.reference,
                            param.amount,
                            "6.0.1.3099 (3099)",
                            paymentOptions.paymentMethod,
                            savedTokens
                        )
                        .toObservable()
                        .doOnSubscribe { activity.onNext(true) }
                        .doOnTerminate { activity.onNext(false) }
                }
            }
        // Each navigation input maps to exactly one route, and its subscription is tied to the
        // dispose bag.
        input
            .linkMrpMoneyClicked
            .drive { router.goTo(ScanToPayTransactionRoute.LinkMRPMoney) }
            .disposedBy(disposeBag)
        input
            .donePressed
            .drive { router.goTo(ScanToPayTransactionRoute.Done) }
            .disposedBy(disposeBag)
        input
            .retryPressed
            .drive { router.goTo(ScanToPayTransactionRoute.Retry) }
            .disposedBy(disposeBag)

        val buttonActivityObservable = buttonActivity.observe()

        // Each tracked throwable becomes its message, or its string form when the message is null.
        val totalError = errorTracker.observe()
            .map { it.message ?: it.toString() }
            .mergeWith(errorSubject)

        // Arguments are positional and must follow the order of the Output constructor.
        return Output(
            availablePaymentMethods,
            canPlaceOrder,
            totalError,
            activity,
            buttonActivityObservable,
            unsuccessfulPayment,
            successfulPayment,
            processPayment,
            connected
        )
    }

    /**
     * Turns the raw methods into display options in method order: one slot per saved token plus a
     * trailing new-entry slot for each method. For example, a Cybersource method with one Visa
     * token and one unrecognised token gives Visa, nothing for the unrecognised token, then
     * NewCard.
     */
    private fun createPaymentOptionListings(payment: List<PaymentMethod>, savedPaymentTokens: SavedPaymentTokens, amount: Double, accountSummary: MrpMoneyAccountSummary? = null): CheckoutOptionSet<SupportedPayment> {

        // The comparison is strict. With 100.0 credit, an amount of 100.0 gives false and 99.5
        // gives true. A missing summary or credit value gives false.
        val balanceEnough = accountSummary?.creditAvailable?.let { it.toFloat() - amount > 0.0 } ?: false

        return payment.flatMap { method ->
            val tokenList = savedPaymentTokens.forMethod(method.supportedPaymentType)
            // A method with no tokens for its type gets a single null slot.
            val options = tokenList?.map { Pair(method, it) }?.plus(Pair(method, null)) ?: listOf(Pair(method, null))
            options
        }.mapNotNull {
            // Slots for which the factory returns null are dropped from the set.
            createSupportedPaymentOption(it.first, it.second, accountSummary, balanceEnough)
        }.let {
            CheckoutOptionSet(it, null)
        }
    }

    /**
     * Maps one method and token pair to an option, or returns null when that pair should not be
     * shown.
     */
    private fun createSupportedPaymentOption(paymentMethod: PaymentMethod, savedToken: SavedPaymentToken?, accountSummary: MrpMoneyAccountSummary? = null, hasCredit: Boolean): SupportedPayment? {
        return when (paymentMethod.supportedPaymentType) {
            is SupportedPaymentType.Cybersource -> {
                // A null token stands for the slot where a new card is entered.
                if(savedToken == null) return SupportedPayment.NewCard(paymentMethod)
                // Map the saved token's card type code to a card brand
                val type = when (savedToken.type.lowercase()) {
                    "visa", "vi", "001" -> "visa"
                    "mastercard", "mc", "002" -> "mastercard"
                    else -> "CARD"
                }
                // A token whose type matches none of the known codes returns null, which hides
                // that saved card.
                if(type == "visa") {
                    SupportedPayment.Visa(paymentMethod, savedToken)
                } else if(type == "mastercard") {
                    SupportedPayment.MasterCard(paymentMethod, savedToken)
                } else null
            }

            is SupportedPaymentType.MrpMoney -> {
                // All four summary fields must be present. The shown balance is the credit
                // available rather than the current balance, and sufficientFunds comes from the
                // caller's credit check.
                if (accountSummary != null && accountSummary.accountNumber != null && accountSummary.currentBalance != null && accountSummary.creditAvailable != null) {
                    SupportedPayment.MrpMoney(
                        paymentMethod = paymentMethod,
                        sufficientFunds = hasCredit,
                        accountNumber = accountSummary.accountNumber!!,
                        balance = accountSummary.creditAvailable!!.toFloat()
                    )
                } else {
                    // Incomplete or absent summary data offers linking an account instead.
                    SupportedPayment.MrpMoneyLink(paymentMethod)
                }
            }

            else -> null
        }
    }
    /**
     * Receives its dependencies through field injection. viewModel must only be called after
     * injection, or the lateinit fields throw.
     */
    class Provider @Inject constructor() : ViewModelProvider<ScanToPayTransactionParameter, ScanToPayTransactionViewModel> {
        @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
        @Inject protected lateinit var payInStoreUseCase: PayInStoreUseCase
        @Inject protected lateinit var router: ScanToPayTransactionRouter
        @Inject protected lateinit var connectivity: ConnectivityUseCase

        /**
         * Each call builds a new view model for the given parameter, sharing the injected use
         * cases and router.
         */
        override fun viewModel(param: ScanToPayTransactionParameter): ScanToPayTransactionViewModel {
            return ScanToPayTransactionViewModel(
                param,
                mrpMoneyUseCase,
                payInStoreUseCase,
                router,
                connectivity
            )
        }
    }
}
