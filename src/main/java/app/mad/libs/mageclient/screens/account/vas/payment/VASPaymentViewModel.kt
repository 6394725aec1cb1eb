/*
 * Drives the payment screen for buying a value-added-services voucher by turning the view's input
 * streams into output streams. When the view becomes ready it loads the money account summary,
 * saved card tokens, the stored payment and the customer's addresses. It combines these into
 * selectable payment options and billing addresses, and writes the user's choices back through
 * VASPaymentStateUseCase. On the next button it re-reads the stored payment, records voucher
 * details in VasPaymentState, builds a VASOrderRequest for the voucher type and routes by payment
 * type. Loads that feed several outputs are shared so one view-ready emission triggers each
 * request once.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.VoucherCodeInput
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.screens.account.vas.VasParam
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutError
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorTracker
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRoute
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRouter
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.mageclient.screens.bag.state.VasPaymentState
import app.mad.libs.mageplatform.extension.toPriceString
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds the voucher parameters for one purchase and the use cases and router it needs. The
 * provider below creates a new instance for each VasParam.
 */
class VASPaymentViewModel(
    private val param: VasParam,
    private val router: BagPaymentRouter,
    private val vasPaymentStateUseCase: VASPaymentStateUseCase,
    private val customersUseCase: CustomersUseCase,
    private val mrpMoneyUseCase: MrpMoneyUseCase,
    private val connectivity: ConnectivityUseCase
) : ViewModel<VASPaymentViewModel.Input, VASPaymentViewModel.Output> {

    /**
     * Wires every input to the use cases and returns the streams the view observes. Navigation and
     * order-building subscriptions are tied to disposeBag. The loaders are chained off viewReady,
     * so they run only once the view signals it is ready.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val loadMessage = PublishSubject.create<Boolean>()
        val observeNetworkCon = connectivity.isConnected()
        val isLoadingPayments = ActivityIndicator()
        val paymentStateError = ErrorTracker()
        val savedCardError = CheckoutErrorTracker()
        val otherError = CheckoutErrorTracker()
        // Shared so one view-ready emission fans out to every loader below without subscribing to
        // the input once per loader.
        val viewReady = input.viewReady.share()

        // A failed summary load becomes Nullable(null) instead of an error. The listing then still
        // builds, and createSupportedPaymentOption falls back to the money-account link option.
        val mrpMoneyAccount = viewReady
            .flatMapSafe(savedCardError.errorTracker) {
                mrpMoneyUseCase.getUserAccountSummaryForCheckout()
                    .toObservable()
                    .map { account: MrpMoneyAccountSummary -> Nullable(account) }
                    .onErrorReturn { Nullable<MrpMoneyAccountSummary>(null) }
            }

        // Token load errors are replaced by SavedPaymentTokensErrorFallback so the option list can
        // still combine. The stream is shared because combineLatest below subscribes to it.
        val savedPaymentToken = viewReady
            .flatMapSafe(savedCardError.errorTracker) {
                vasPaymentStateUseCase.savedPaymentTokens()
                    .toObservable()
                    .onErrorReturn(SavedPaymentTokensErrorFallback)
                    .doOnNext(SavedPaymentTokensRaceLogger)
            }
            .share()

        // Starts false and is set on every loaded or newly selected payment to whether its method
        // is MrpMoney. The subject itself is returned as shouldPromptOtp.
        val prompt = BehaviorSubject.createDefault(false)
        val mrpMoneyOTP = input.viewReady
            .flatMapSafe { mrpMoneyUseCase.getValidOtpFlag() }

        // The doOnNext sits after share, so it runs once per downstream subscriber. prompt may
        // therefore receive the same value several times for one payment.
        val currentPayment = viewReady
            .flatMapSafe(otherError.errorTracker) {
                vasPaymentStateUseCase.getPayment()
                    .toObservable()
                    .doOnSubscribe {
                        loadMessage.onNext(true)
                    }
            }
            .share()
            .doOnNext { payment: Payment ->
                prompt.onNext(payment.selectedPaymentMethod?.supportedPaymentType is SupportedPaymentType.MrpMoney)
            }

        // switchMap means a newer selection drops a pending setPaymentMethod result. Only Visa and
        // MasterCard choices carry a saved token; a new card, EFT or any other choice passes null.
        val updatePayment = input.paymentTypeSelected.switchMapSafe(savedCardError.errorTracker)
        { payment ->
            val savedPaymentTokenStr = when (payment) {
                is SupportedPayment.MasterCard -> payment.savedPaymentToken
                is SupportedPayment.Visa -> payment.savedPaymentToken
                else -> null
            }
            vasPaymentStateUseCase
                .setPaymentMethod(payment.paymentMethod, savedPaymentTokenStr)
                .toObservable()
        }
            .share()
            .doOnNext { paymentMethod ->
                prompt.onNext(paymentMethod.selectedPaymentMethod?.supportedPaymentType is SupportedPaymentType.MrpMoney)
            }

        // Payment options are derived from the account-summary result, whether or not the summary
        // loaded.
        val paymentOptions = mrpMoneyAccount
            .map(SupportedPaymentMethodsMapper)
            .map(PaymentMethodOptions)

        // combineLatest emits only once both the options and the tokens have emitted, and again
        // whenever either changes. Each pair is expanded into listings against the account summary
        // value.
        val availablePaymentMethods = Observables.combineLatest(paymentOptions, savedPaymentToken)
            .flatMapSafe(otherError.errorTracker) { (paymentMethods, tokens) ->
                mrpMoneyAccount.map { mrpMoneyAccountSummary ->
                    createPaymentOptionListings(paymentMethods, tokens, mrpMoneyAccountSummary.value)
                }
            }
            .doOnNext {
                loadMessage.onNext(false)
            }
            .doOnError {
                loadMessage.onNext(false)
            }

        // Each customer-address result is paired with the view-ready value that triggered the
        // fetch. The stream is shared because both the billing-address and payment-detail streams
        // use it.
        val currentPaymentAddresses = viewReady
            .flatMapSafe(otherError.errorTracker) { isGuestCheckout ->
                customersUseCase.fetchCustomerAddresses()
                    .toObservable()
                    .map { Pair(it, isGuestCheckout) }
            }
            .share()

        // Emits once both the addresses and the stored payment have arrived, then on every later
        // change to either.
        val currentPaymentDetails = Observables.combineLatest(
            currentPaymentAddresses,
            currentPayment
        )

        val billingAddresses = currentPaymentDetails.map(BillingAddressOptions)
            .map(CheckoutAddressOptions)

        // The initial selection comes from the loaded addresses and later ones from the user's
        // picks. Addresses failing HasBillingEmail are dropped, so they are never written to the
        // payment state.
        val selectedBillingAddress = Observable.merge(
            billingAddresses.mapIfNotNull(SelectedBillingAddress),
            input.billingAddressSelected
        )
            .filter(HasBillingEmail)

        input.linkMrpMoneyClicked.drive {
            router.goTo(BagPaymentRoute.LinkMRPMoney)
        }.disposedBy(disposeBag)

        // Each accepted address is written to the payment state, and a newer address cancels an
        // older pending write. The returned Payment feeds the place-order check.
        val isEnabled = selectedBillingAddress
            .switchMapSafe(savedCardError.errorTracker) { billingAddress ->
                vasPaymentStateUseCase.setBillingAddress(billingAddress.address)
                    .toObservable()
            }

        // paymentDetails reacts to address writes as well as payment loads and selections.
        // isCheckoutPaymentMethodDetails tracks only the payment loads and selections.
        val paymentDetails = Observable.merge(currentPayment, isEnabled, updatePayment)
        val isCheckoutPaymentMethodDetails = Observable.merge(currentPayment, updatePayment)

        // Emits only when paymentDetails emits after the method stream has emitted at least once.
        // For example, after an address write the payment has a billing address, but if the latest
        // loaded or selected payment has no method the result is false.
        val isPlaceOrderEnabled: Observable<Boolean> = paymentDetails
            .withLatestFrom(isCheckoutPaymentMethodDetails)
            .map { (payment, paymentOptID) ->
                payment.selectedBillingAddress != null && paymentOptID.selectedPaymentMethod != null
            }

        // A single fixed value, formatted from the voucher amount passed in.
        val totalPriceEnabled = Observable.just(param.amount.toPriceString())

        input.addAddressClicked.drive {
            router.goTo(
                BagPaymentRoute.AddAddress(false)
            )
        }.disposedBy(disposeBag)

        input.helpClicked.drive {
            router.goTo(BagPaymentRoute.HelpRoute)
        }.disposedBy(disposeBag)

        input.mtoTermsClicked.drive {
            router.goTo(BagPaymentRoute.WebViewRoute(it, "Terms & Conditions"))
        }.disposedBy(disposeBag)

        // The payment is re-read from state on each click, so the order uses whatever was last
        // stored rather than values held in this graph.
        input.nextButtonClicked.flatMapSafe {
            vasPaymentStateUseCase.getPayment().toObservable()
        }.drive { payment ->
            val voucherCodeInput = payment.selectedPaymentMethod?.code == "account"  && param.voucherType == ValueAddedServicesInfo.VoucherType.ELECTRICITY
            // The voucher details are stored globally in VasPaymentState for the screens reached
            // after this one.
            VasPaymentState.setVoucherCodeDetails(
                VoucherCodeInput(param.emailAddress, "", param.meterNumber, param.amount, voucherCodeInput, param.voucherType))

            VasPaymentState.setVoucherType(param.voucherType)

            // Builds the order for the voucher type. A missing meter number or method code becomes
            // an empty string, and the Netcare and Showmax orders wrap the single selected option
            // in a list.
            val vasOrderRequest = when(param.voucherType) {
                ValueAddedServicesInfo.VoucherType.ELECTRICITY ->
                    VASOrderRequest.Electricity(param.meterNumber ?: "",
                        payment.selectedBillingAddress,
                        param.sku,
                        payment.selectedPaymentMethod?.code ?: "",
                        param.amount,
                        param.emailAddress,
                        payment.selectedPaymentToken
                    )
                ValueAddedServicesInfo.VoucherType.NETCARE ->
                    VASOrderRequest.Netcare(payment.selectedBillingAddress,
                        param.sku,
                        payment.selectedPaymentMethod?.code ?: "",
                        listOf(param.selectedOptions),
                        param.amount,
                        param.emailAddress,
                        payment.selectedPaymentToken
                    )
                ValueAddedServicesInfo.VoucherType.SHOWMAX ->
                    VASOrderRequest.Showmax(payment.selectedBillingAddress,
                        param.sku,
                        payment.selectedPaymentMethod?.code ?: "",
                        listOf(param.selectedOptions),
                        param.amount,
                        param.emailAddress,
                        payment.selectedPaymentToken
                    )
                else -> TODO("We'll see")
            }

            // Basic methods navigate with a title only. MrpMoney stores the order in
            // VasPaymentState before going to the OTP step, while Cybersource and Ozow pass the
            // order in their route. A missing or other type does not navigate.
            when (payment.selectedPaymentMethod?.supportedPaymentType) {
                is SupportedPaymentType.BankTranser -> router.goTo(BagPaymentRoute.PayWithBasicMethod("Pay with EFT"))
                is SupportedPaymentType.PayByCash -> router.goTo(BagPaymentRoute.PayWithBasicMethod("Pay In Store"))
                is SupportedPaymentType.Free -> router.goTo(BagPaymentRoute.PayWithBasicMethod("Free Payment"))
                is SupportedPaymentType.MrpMoney -> {
                    VasPaymentState.setVasOrderRequest(vasOrderRequest)
                    router.goTo(BagPaymentRoute.OtpRoute)
                }
                is SupportedPaymentType.Cybersource -> {
                    router.goTo(BagPaymentRoute.PayWithCybersource(vasOrderRequest))
                }
                is SupportedPaymentType.Ozow -> {
                    router.goTo(BagPaymentRoute.PayWithInstantEFT(vasOrderRequest))
                }
                else -> {}
            }
        }.disposedBy(disposeBag)

        val isLoadingPaymentsIndicator = isLoadingPayments.observe()
        val paymentStateErrorMessage = paymentStateError.observe().mapIfNotNull { it.message }
        // Both checkout trackers surface through one error stream; only the payment-state tracker
        // feeds the general text message.
        val savedCardErrorMessage = Observable.merge(
            savedCardError.observe(), otherError.observe()
        )

        return Output(
            totalPrice = totalPriceEnabled,
            paymentMethods = availablePaymentMethods,
            generalError = paymentStateErrorMessage,
            buttonActivity = isLoadingPaymentsIndicator,
            billingAddresses = billingAddresses,
            canPlaceOrder = isPlaceOrderEnabled,
            error = savedCardErrorMessage,
            connected = observeNetworkCon,
            shouldPromptOtp = prompt,
            otpValid = mrpMoneyOTP
        )
    }

    private fun removeCardOnFirstLoad(payment: Payment): Payment =
        if (payment.selectedPaymentMethod?.supportedPaymentType == SupportedPaymentType.Cybersource) {
            payment.copy(selectedPaymentToken = null)
        } else {
            payment
        }

    /**
     * Expands each payment method into one entry per saved token plus one entry without a token.
     * For example, a Cybersource method with two saved tokens gives three pairs, which can become
     * Visa, MasterCard and NewCard options. Pairs that map to null are dropped. hasCredit is
     * creditAvailable minus the amount, compared with zero. For example, 500 against 200 leaves
     * 300, which gives true. An equal amount, or a missing account or credit, gives false.
     */
    internal fun createPaymentOptionListings(
        optionSet: CheckoutOptionSet<SupportedPayment>,
        savedPaymentTokens: SavedPaymentTokens,
        account: MrpMoneyAccountSummary? = null
    ): CheckoutOptionSet<SupportedPayment> {
        val hasCredit = (account?.creditAvailable?.minus(param.amount) ?: 0.0) > 0

        return CheckoutOptionSet(optionSet.items.flatMap { supportedPayment ->
            val tokens = savedPaymentTokens.forMethod(supportedPayment.paymentMethod.supportedPaymentType)
            // When there are no tokens for the method, forMethod returns null and only the
            // token-less pair is produced.
            tokens?.map {
                Pair(supportedPayment.paymentMethod, it)
            }?.plus(Pair(supportedPayment.paymentMethod, null)) ?: listOf(
                Pair(
                    supportedPayment.paymentMethod, null
                )
            )
        }.mapNotNull {
            createSupportedPaymentOption(it.first, it.second, account, hasCredit)
        }, null)
    }

    private fun createSupportedPaymentOption(
        paymentMethod: PaymentMethod,
        savedToken: SavedPaymentToken?,
        account: MrpMoneyAccountSummary? = null,
        hasCredit: Boolean
    ): SupportedPayment? {
        // Lower-cases the saved token type, so "VI" and "vi" both give VISA. Each brand accepts
        // three spellings, and any other or missing type gives OTHER.
        val zappType = when (savedToken?.type?.toLowerCase()) {
            "visa" -> PaymentType.VISA
            "vi" -> PaymentType.VISA
            "001" -> PaymentType.VISA
            "mastercard" -> PaymentType.MASTERCARD
            "mc" -> PaymentType.MASTERCARD
            "002" -> PaymentType.MASTERCARD
            else -> PaymentType.OTHER
        }
        // Maps the method type to an option, or to null, which the caller drops.
        return when (paymentMethod.supportedPaymentType) {
            is SupportedPaymentType.MrpMoney -> {
                // A full MrpMoney option needs accountNumber, currentBalance and creditAvailable. Otherwise
                // the user is offered the link option. The balance shown comes from
                // creditAvailable, not currentBalance.
                if (account?.accountNumber != null && account.currentBalance != null && account.creditAvailable != null) SupportedPayment.MrpMoney(
                    paymentMethod = paymentMethod,
                    sufficientFunds = hasCredit,
                    accountNumber = account.accountNumber!!,
                    balance = account.creditAvailable?.toFloat()!!
                ) else SupportedPayment.MrpMoneyLink(
                    paymentMethod
                )
            }
            is SupportedPaymentType.Cybersource -> when {
                // No saved token means the user enters a new card. A token whose type maps to
                // OTHER returns null, so that card is not listed.
                savedToken == null -> SupportedPayment.NewCard(paymentMethod)
                zappType == PaymentType.VISA -> SupportedPayment.Visa(paymentMethod, savedToken)
                zappType == PaymentType.MASTERCARD -> SupportedPayment.MasterCard(
                    paymentMethod,
                    savedToken
                )
                else -> null
            }
            is SupportedPaymentType.BankTranser -> SupportedPayment.Eft(paymentMethod)
            is SupportedPaymentType.Ozow -> SupportedPayment.OzowInstantEft(paymentMethod)
            is SupportedPaymentType.PayByCash -> SupportedPayment.PayInStore(paymentMethod)
            is SupportedPaymentType.Free -> SupportedPayment.Free(paymentMethod)
            else -> null
        }
    }

    /**
     * The user events the view sends in; viewReady carries the same VasParam type that the view
     * model was built with.
     */
    data class Input(
        val viewReady: Observable<VasParam>,
        val restartCheckout: Observable<Unit>,
        val nextButtonClicked: Observable<Unit>,
        val paymentTypeSelected: Observable<SupportedPayment>,
        val linkMrpMoneyClicked: Observable<Unit>,
        val addAddressClicked: Observable<Unit>,
        val billingAddressSelected: Observable<CheckoutAddress>,
        val helpClicked: Observable<Unit>,
        val mtoTermsClicked: Observable<String>
    )

    /**
     * The streams the view binds to. shouldPromptOtp is exposed as the subject itself, so it
     * replays its latest value to each new observer.
     */
    data class Output(
        val totalPrice: Observable<String>,
        val paymentMethods: Observable<CheckoutOptionSet<SupportedPayment>>,
        val generalError: Observable<String>,
        val buttonActivity: Observable<Boolean>,
        val billingAddresses: Observable<CheckoutOptionSet<CheckoutAddress>>,
        val canPlaceOrder: Observable<Boolean>,
        val error: Observable<CheckoutError>,
        val connected: Observable<Boolean>,
        val shouldPromptOtp: BehaviorSubject<Boolean>,
        val otpValid: Observable<Boolean>
    )

    /**
     * Card brand worked out from a saved token's type string, used only to choose between the
     * Visa, MasterCard and unlisted outcomes.
     */
    sealed class PaymentType {
        object VISA : PaymentType()
        object MASTERCARD : PaymentType()
        object OTHER : PaymentType()
    }

    /**
     * Creates view models keyed by VasParam. Its dependencies are field-injected, so they must be
     * set before provideViewModel runs; otherwise reading a lateinit field throws
     * UninitializedPropertyAccessException.
     */
    class VASPaymentViewModelProvider @Inject constructor() :
        ViewModelStore<VasParam, VASPaymentViewModel>() {
        @Inject
        protected lateinit var checkoutUseCase: CheckoutUseCase

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        @Inject
        protected lateinit var customersUseCase: CustomersUseCase

        @Inject
        protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

        @Inject
        protected lateinit var router: BagPaymentRouter

        /**
         * Each view model gets a new VASPaymentStateUseCase wrapping the injected checkout use
         * case.
         */
        override fun provideViewModel(param: VasParam): VASPaymentViewModel {
            return VASPaymentViewModel(
                param,
                router,
                VASPaymentStateUseCase(checkoutUseCase),
                customersUseCase,
                mrpMoneyUseCase,
                connectivity
            )
        }
    }
}
