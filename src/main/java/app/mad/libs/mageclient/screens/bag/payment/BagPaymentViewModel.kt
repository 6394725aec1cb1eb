/*
 * Runs the bag payment step of checkout as an RxJava view model: transform wires the view's Input
 * streams to cart, checkout, customer and account use cases and returns Output streams for the
 * view to bind. One shared view-ready event starts the loads of cart, payment, saved tokens,
 * account summary and addresses. Payment then changes through method selection, billing address
 * and voucher results. Each change is turned into payment option listings by
 * createPaymentOptionListings and createSupportedPaymentOption. State shared between chains sits
 * in three subjects: paymentActivity, otpValidPaymentUpdated and shouldPromptOtp. The next button
 * routes by the selected method's type.
 */
package app.mad.libs.mageclient.screens.bag.payment

import android.util.Log
import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutError
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorTracker
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.adapters.AddGiftVoucherAdapter
import app.mad.libs.mageclient.screens.bag.payment.adapters.GiftVoucherAdapter
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.bag.state.VasPaymentState
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import app.mad.libs.mageclient.util.tikTok.AdvancedEvent
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider
import app.mad.libs.mageclient.framework.rx.takeLatestFrom

import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

class BagPaymentViewModel @Inject constructor() : ViewModel<BagPaymentViewModel.Input, BagPaymentViewModel.Output> {

    /**
     * Injected fields are lateinit, so they must be set before transform runs; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject protected lateinit var router: BagPaymentRouter
    @Inject protected lateinit var cartsUseCase: CartsUseCase
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    /**
     * Used only as the content category text of the PlaceAnOrder event, through
     * division.toString().
     */
    @Inject lateinit var division: Division
    @Inject protected lateinit var checkoutUseCase: CheckoutUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    /**
     * Return type of the private voucherDetails helper; it is separate from
     * GiftVoucherAdapter.VoucherDetails, which is what the activeVouchers output carries.
     */
    data class VoucherDetails(val voucherNumber: String, val ref: String? = null, val accepted: Boolean, val error: String? = null)

    /**
     * Brand of a saved card, worked out from the token's type string in
     * createSupportedPaymentOption; OTHER makes a saved Cybersource card produce no listing at
     * all.
     */
    sealed class PaymentType {
        object VISA : PaymentType()
        object MASTERCARD : PaymentType()
        object OTHER : PaymentType()
    }

    /**
     * Event streams from the view. viewReady drives every initial load, so nothing is fetched
     * until it emits.
     */
    data class Input(
        val viewReady: Observable<Unit>,
        val restartCheckout: Observable<Unit>,
        val nextButtonClicked: Observable<Unit>,
        val applyVoucherClicked: Observable<Map<AddGiftVoucherAdapter.InputType, String>>,
        val viewVoucherClicked: Observable<Map<AddGiftVoucherAdapter.InputType, String>>,
        val paymentTypeSelected: Observable<SupportedPayment>,
        val removeVoucherClicked: Observable<String>,
        val couponApplied: Observable<String>,
        val removeCouponClicked: Observable<Unit>,
        val linkMrpMoneyClicked: Observable<Unit>,
        val addAddressClicked: Observable<Unit>,
        val billingAddressSelected: Observable<CheckoutAddress>,
        val helpClicked: Observable<Unit>,
        val mtoTermsClicked: Observable<String>,
        val headerClicked: Observable<Boolean>
    )

    /**
     * Streams the view binds to. shouldPromptOtp is handed out as the BehaviorSubject itself, so a
     * late subscriber still receives the latest value, which is false at the start.
     */
    data class Output(
        val totalPrice: Observable<String>,
        val totalItemQty: Observable<Int>,
        val cartUpdated: Observable<Cart>,
        val pricesUpdated: Observable<CartPrices>,
        val paymentMethods: Observable<CheckoutOptionSet<SupportedPayment>>,
        val activeVouchers: Observable<List<GiftVoucherAdapter.VoucherDetails>>,
        val voucherAccepted: Observable<Unit>,
        val generalError: Observable<String>,
        val voucherBalance: Observable<Nullable<String>>,
        val couponState: Observable<CouponState>,
        val activity: Observable<Boolean>,
        val buttonActivity: Observable<Boolean>,
        val billingAddresses: Observable<CheckoutOptionSet<CheckoutAddress>>,
        val canPlaceOrder: Observable<Boolean>,
        val error: Observable<CheckoutError>,
        val connected: Observable<Boolean>,
        val shouldPromptOtp: BehaviorSubject<Boolean>,
        val otpValid: Observable<Boolean>,
        val isMtoCart: Observable<Boolean>,
        val cartId: Observable<String>
        )

    /**
     * Obtained once per view model and used only for the PlaceAnOrder event on the next button.
     */
    private val tikTokApiProvider = TikTokApiProvider.instance()

    /**
     * Builds the whole reactive graph in one call. Side-effect chains (routing, analytics)
     * subscribe here and are added to disposeBag; the returned streams are subscribed by the
     * caller.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Set true when the payment fetch subscribes and false when the option listings emit or
        // fail; merged into the activity output.
        val paymentActivity = PublishSubject.create<Boolean>()
        // activity tracks voucher and coupon requests; buttonActivity tracks payment method and
        // billing address updates and the building of option listings.
        val activity = ActivityIndicator()
        val connected = connectivity.isConnected()
        val buttonActivity = ActivityIndicator()
        // Voucher failures surface as generalError text. Cart, payment fetch, listing and address
        // failures go to cartError, built with defaultShouldRestart = true; account summary,
        // token, method and billing failures go to paymentError. Both feed the error output.
        val voucherError = ErrorTracker()
        val paymentError = CheckoutErrorTracker()
        val cartError = CheckoutErrorTracker(defaultShouldRestart = true)
        // Fed with the Payment returned by each voucher add or remove, through bindTo below; it
        // joins the payment stream and triggers a cart refetch in cartUpdated.
        val otpValidPaymentUpdated = PublishSubject.create<Payment>()
        // share() multicasts the view-ready event, so cart, account summary, tokens, payment and
        // addresses all hang off one subscription to the input.
        val viewReady = input.viewReady.share()

        // The cart is fetched on the io scheduler for each view-ready event. It is shared so
        // quantity, price, coupon state, cart id and the next-button chains reuse one fetch.
        val cart = viewReady
                .flatMapSafe(errorTracker = cartError.errorTracker) {
                    fetchCart().subscribeOn(Schedulers.io())
                }.share()

        val mrpMoneyAccountSummary = viewReady
                .flatMapSafe(errorTracker = paymentError.errorTracker) {
                    // A failed account summary becomes Nullable(null) instead of an error, so the
                    // listings still build and the account method falls back to its link option.
                    mrpMoneyUseCase.getUserAccountSummaryForCheckout().toObservable()
                            .map { Nullable(it) }
                            .onErrorReturn { Nullable(null) }
                }

        val savedPaymentTokens = viewReady
                .flatMapSafe(errorTracker = paymentError.errorTracker) {
                    // onErrorReturn swaps a failed token fetch for a value, so the combineLatest
                    // in checkoutData still gets its second input and the listings can appear.
                    checkoutUseCase.savedPaymentTokens().toObservable()
                            .onErrorReturn { EmptySavedPaymentTokens(it) }
                            .doOnNext { SavedPaymentTokensLogger(it) }
                }
                .share()

        // Starts false. The code here only ever pushes true: when the loaded payment has a
        // previous saved token, or when the account method is selected.
        val shouldPromptOtp = BehaviorSubject.createDefault(false)

        // Subscribes to input.viewReady directly rather than the shared copy, and passes no error
        // tracker.
        val otpValid = input.viewReady
            .flatMapSafe {
                mrpMoneyUseCase.getValidOtpFlag()
            }

        val currentPayment = viewReady
            .flatMapSafe(errorTracker = cartError.errorTracker) {
                // doOnSubscribe turns the payment spinner on as the request starts; paymentMethods
                // turns it off again.
                checkoutUseCase.getPayment().toObservable()
                    .doOnSubscribe { paymentActivity.onNext(true) }
            }
            .share()
            .doOnNext {
                // This doOnNext sits after share(), so it runs once per downstream subscriber;
                // pushing true again is harmless because the subject just repeats the value.
                if (it.savedPaymentData?.previousPaymentToken != null) {
                    shouldPromptOtp.onNext(true)
                }
            }

        // Update payment method when chosen
        val paymentMethodSelected: Observable<Payment> = input.paymentTypeSelected
            .switchMapSafe(paymentError.errorTracker) {
                // Only saved-card choices carry a token to the server. Every other choice,
                // including a new card, sends null.
                val savedPaymentToken = when (it) {
                    is SupportedPayment.MasterCard -> it.savedPaymentToken
                    is SupportedPayment.Visa -> it.savedPaymentToken
                    else -> null
                }

                // A Pushwoosh event with the method title and Pushwoosh user id is sent for each
                // selection, before the server update is made.
                val tags = TagsBundle.Builder()
                    .putString("payment_method", it.paymentMethod.title)
                    .putString("user_id", Pushwoosh.getInstance().userId)
                    .build()

                PushWooshUtility.sendEvent("Payment method changed", tags)

                // The server answers with the updated Payment, which becomes the next value of
                // paymentMethodSelected.
                checkoutUseCase
                    .setPaymentMethod(it.paymentMethod, savedPaymentToken)
                    .trackActivity(buttonActivity)
                    .toObservable()
            }
            .share()
        // Prompt for OTP if payment method is account (MrpMoney)
        val paymentMethodUpdated =
            paymentMethodSelected.doOnNext {
                // Checked on the server's reply, not the user's tap, so the prompt follows the
                // method actually stored.
                if (it.selectedPaymentMethod?.supportedPaymentType is SupportedPaymentType.MrpMoney) {
                    shouldPromptOtp.onNext(true)
                }
            }

        // Three sources of the current payment: the initial fetch, method changes, and payments
        // returned by voucher add or remove.
        val payment = Observable.merge(currentPayment, paymentMethodUpdated, otpValidPaymentUpdated.hide())
            .doOnNext { }

        // Emits once both payment and tokens have a value, then again on every change to either;
        // each emission rebuilds the option listings.
        val checkoutData = Observables.combineLatest(payment, savedPaymentTokens)
        // Payment Method Options
        val paymentMethods = checkoutData
                .flatMapSafe(cartError.errorTracker) { (selectedPayment, tokens) ->
                    mrpMoneyAccountSummary
                            .map { createPaymentOptionListings(removeCardOnFirstLoad(selectedPayment), tokens, it.value) }
                            .trackActivity(buttonActivity)
                }
                .doOnNext {
                    // Ends the spinner started when the payment fetch subscribed.
                    paymentActivity.onNext(false)
                }
                .doOnError {
                    // Also cleared on error, so a failed listing does not leave the spinner
                    // running.
                    paymentActivity.onNext(false)
                }

        // The guest flag is fetched first and passed to ClientSideCheckoutState before addresses
        // are chosen.
        val currentAddresses =
            viewReady
                .flatMapSafe { checkoutUseCase.isGuestCheckout().toObservable() }
                .flatMapSafe(cartError.errorTracker) { isGuestCheckout ->
                    ClientSideCheckoutState.isGuestCheckoutFlow(isGuestCheckout)

                    // Guests get no saved addresses; their own address is the one kept in
                    // ClientSideCheckoutState.
                    val addresses = when (isGuestCheckout) {
                        true -> Observable.just(emptyList<Address>())
                        false -> customersUseCase.fetchCustomerAddresses().toObservable()
                    }

                    // The guest flag travels with the list so the address mappers can tell the two
                    // cases apart.
                    addresses.map { Pair(it, isGuestCheckout) }
                }
                .share()

        // Not tied to viewReady: it is fetched on first subscription and shared from then on.
        val currentShipping = checkoutUseCase.getCurrentShipping().toObservable().share()

        // Addresses wait until payment and shipping have loaded once.
        val addressOptions = Observables.combineLatest(currentAddresses,
            Observables.zip(currentPayment, currentShipping))

        // The default is an address chosen outside this screen (a guest's own address), else the
        // payment's billing address or the door-to-door delivery address.
        val availableBillingAddresses = addressOptions.map(AvailableBillingAddresses).map(BillingAddressesMapper)

        // With no default, the first address becomes the billing address. [A, B] picks A; an
        // empty list gives null, which mapIfNotNull below drops.
        val billingAddresses = availableBillingAddresses.map {
            CheckoutOptionSet(items = it.items, defaultSelectedItem = it.defaultSelectedItem ?: it.items.firstOrNull())
        }

        // The default billing address and later user picks form one stream, so the default is also
        // sent to the server when addresses load.
        val billingAddressOptions: Observable<CheckoutAddress> = Observable.merge(
                billingAddresses.mapIfNotNull { it.defaultSelectedItem },
                input.billingAddressSelected
        )

        // Entries without an address are dropped before setBillingAddress, which takes it.address.
        val billingAddressChanged = billingAddressOptions.filter { it.address != null }

        // Example: items with qty 2 and 3 give 5; an empty cart gives 0.
        val itemQty = cart.map { it.items.sumBy { item -> item.qty } }

        // Shared because it both applies the voucher and clears the shown balance.
        val applyVoucherClicked = input.applyVoucherClicked.share()

        // Only true opens the guest checkout prompt; false is ignored.
        input.headerClicked.drive {
            if (it) {
                router.goTo(BagPaymentRoute.GuestCheckoutPrompt)
            }
        }.disposedBy(disposeBag)

        // A missing number or reference is sent as an empty string, so applyVoucher always gets
        // two values.
        val voucherAdded =
                applyVoucherClicked.flatMapSafe(errorTracker = voucherError) {
                    applyVoucher(
                            voucherNumber = it[AddGiftVoucherAdapter.InputType.VoucherInput] ?: "",
                            ref = it[AddGiftVoucherAdapter.InputType.ReferenceInput] ?: ""
                    )
                            .trackActivity(activity)
                }
                .share()

        val voucherRemoved =
                input.removeVoucherClicked.flatMapSafe(errorTracker = voucherError) {
                    removeVoucher(it).trackActivity(activity)
                }
                .share()

        val voucherUpdated = Observable.merge(voucherAdded, voucherRemoved)
        // Pushes each voucher result into otpValidPaymentUpdated, which joins the payment stream
        // and causes a cart refetch.
        voucherUpdated.bindTo(otpValidPaymentUpdated, disposeBag)

        // The voucher list is rebuilt from every voucher result and every payment update.
        val voucherDetails = Observable.merge(voucherUpdated, payment)
                .map(GiftVoucherDetailsMapper)

        // Balance lookups emit their text; each apply click emits Nullable(null), so an old
        // balance is cleared when a voucher is applied.
        val voucherBalance = Observable.merge(
                input.viewVoucherClicked.flatMapSafe {
                    checkVoucherBalance(
                            voucherNumber = it[AddGiftVoucherAdapter.InputType.VoucherInput] ?: "",
                            ref = it[AddGiftVoucherAdapter.InputType.ReferenceInput] ?: ""
                    ).map { balance -> Nullable(balance) }
                },
                applyVoucherClicked.map { Nullable<String>(null) }
        )

        input.linkMrpMoneyClicked.drive {
            router.goTo(BagPaymentRoute.LinkMRPMoney)
        }.disposedBy(disposeBag)

        // Holds the latest payment from any source that can change the selected method or billing
        // address; the next button reads from it.
        val updatePayment = Observable.merge(
                currentPayment,
                billingAddressChanged.switchMapSafe(errorTracker = paymentError.errorTracker) {
                    checkoutUseCase.setBillingAddress(it.address).trackActivity(buttonActivity).toObservable()
                },
                paymentMethodUpdated
        )

        // Excludes billing address results; it only gates finalPayment.
        val paymentUpdates = Observable.merge(currentPayment, paymentMethodUpdated)

        // withLatestFrom drops any updatePayment value that arrives before paymentUpdates has
        // emitted; only the first element of each pair is used below.
        val finalPayment = updatePayment.withLatestFrom(paymentUpdates)
        // Enable placing the order once a payment method is selected
        val enablePlaceOrderButton = finalPayment.map { (updatedPayment, _) -> updatedPayment.selectedPaymentMethod != null }

        // Only the first cart sets the initial coupon state, so later cart reloads do not reset
        // it.
        val initialCart = cart.take(1)

        val initialCouponState = initialCart.map(InitialCouponStateMapper)

        // The current cart goes along with the code, so a failed coupon can fall back to it in
        // applyCoupon.
        val couponApplied =
                input.couponApplied.withLatestFrom(cart).flatMapSafe {
                    applyCoupon(currentCart = it.second, couponCode = it.first).trackActivity(activity)
                }
                .share()

        val couponRemoved =
                input.removeCouponClicked.flatMapSafe {
                    removeCoupon().trackActivity(activity)
                }
                .share()

        // startWith emits Add before anything else. From couponApplied only Applied and Error
        // states pass; any other state it carries is dropped.
        val couponState = Observable.merge<CouponState>(
                initialCouponState,
                couponApplied.map { it.second }.filter { it is CouponState.Applied },
                couponApplied.map { it.second }.filter { it is CouponState.Error },
                couponRemoved.map { CouponState.Add }
        )
                .startWith(CouponState.Add)

        // mapIfNotNull drops results without prices. A failed coupon still emits, because its
        // fallback pair holds the current cart's prices.
        val updatedPrices = Observable.merge(
                couponApplied.mapIfNotNull { it.first.prices },
                couponRemoved.mapIfNotNull { it.first.prices },
                voucherUpdated.mapIfNotNull { it.prices }
        )

        // Sends a PlaceAnOrder event with one Contents entry per cart item; for example, a
        // two-item cart sends two entries and the grand total as value. drive { } subscribes only
        // for this side effect.
        input.nextButtonClicked.takeLatestFrom(cart)
                .flatMapSafe { cartItem ->
                    tikTokApiProvider.tagCartEvent(
                            AdvancedEvent(
                                    "PlaceAnOrder",
                                    contents = cartItem.items.map { product ->
                                        Contents(
                                                price = product.product.price.simplePrice.asMetaDouble(),
                                                quantity = product.qty,
                                                content_id = product.id,
                                                content_name = product.product.name,
                                                brand = product.product.brand,
                                                content_category = division.toString()
                                        )
                                    },
                                    contentType = cartItem.contentsType.toString(),
                                    value = cartItem.prices.grandTotal.value.toDouble()
                            )

                    )
                    .toObservable()
                }
                .drive { }
                .disposedBy(disposeBag)

        // The total shown comes from the first cart and from later coupon or voucher prices; carts
        // refetched in cartUpdated do not feed it.
        val price = Observable.merge(
                cart.map { it.prices.grandTotal.value.toString() },
                updatedPrices.map { it.grandTotal.value.toString() }
        )

        // The guest flag is fetched on each click and passed to the AddAddress route.
        input.addAddressClicked.flatMapSafe { checkoutUseCase.isGuestCheckout().toObservable() }
                .drive { router.goTo(BagPaymentRoute.AddAddress(it)) }
                .disposedBy(disposeBag)

        // The cart is reloaded before the screen leaves.
        input.restartCheckout.drive {
            cartsUseCase.reloadCart()
            router.goTo(BagPaymentRoute.BackToApp)
        }.disposedBy(disposeBag)

        input.helpClicked.drive {
            router.goTo(BagPaymentRoute.HelpRoute)
        }.disposedBy(disposeBag)

        // The emitted string is passed to the web view route with a fixed title.
        input.mtoTermsClicked.drive {
            router.goTo(BagPaymentRoute.WebViewRoute(it, "Terms & Conditions"))
        }.disposedBy(disposeBag)

        // On next, the latest updatePayment and cart are read. A pending purchase is recorded,
        // with shipping at 0.0 when the delivery total is missing and tax as the sum of applied
        // taxes (10 and 5 give 15.0; none give 0). The route is then chosen by the selected
        // method's type.
        input.nextButtonClicked
                .takeLatestFrom(updatePayment)
                .withLatestFrom(cart)
                .drive { (payment, cart) ->
                    AnalyticsService.setPendingPurchase(
                            AnalyticEvent.PURCHASE(
                                    AnalyticsService.currentCurrency,
                                    AnalyticParameter.Value(cart.prices.grandTotal.value.toDouble()),
                                    AnalyticParameter.Shipping(cart.prices.deliveryTotal?.amount?.value?.toDouble() ?: 0.0),
                                    AnalyticParameter.Tax(cart.prices.appliedTaxes.map { it.amount.value }.sum().toDouble()),
                                    cart.items.map { product ->
                                        AnalyticParameter.Item(
                                                product.variantSku,
                                                AnalyticParameter.ItemId(product.variantSku),
                                                AnalyticParameter.ItemName(product.product.name),
                                                AnalyticParameter.ItemBrand(product.product.brand)
                                        )
                                    }
                            )
                    )
                    // The else branch does nothing, so a null or unlisted method type leads nowhere.
                    when (payment.selectedPaymentMethod?.supportedPaymentType) {
                        is SupportedPaymentType.BankTranser -> {
                            router.goTo(BagPaymentRoute.PayWithBasicMethod("Pay with EFT"))
                        }
                        is SupportedPaymentType.PayByCash -> {
                            router.goTo(BagPaymentRoute.PayWithBasicMethod("Pay In Store"))
                        }
                        is SupportedPaymentType.Free -> {
                            router.goTo(BagPaymentRoute.PayWithBasicMethod("Free Payment"))
                        }
                        is SupportedPaymentType.MrpMoney -> {
                            // The account method goes to the OTP route rather than a payment
                            // screen.
                            router.goTo(BagPaymentRoute.OtpRoute)
                        }
                        is SupportedPaymentType.Ozow -> {
                            router.goTo(BagPaymentRoute.PayWithInstantEFT())
                        }
                        is SupportedPaymentType.Cybersource -> {
                            // Card payments, new or saved, go to the Cybersource route.
                            router.goTo(BagPaymentRoute.PayWithCybersource())
                        }
                        else -> {}
                    }
                }
                .disposedBy(disposeBag)

        // skip(1) drops the indicator's first emission; the payment spinner subject passes through
        // unchanged.
        val activityObserved = Observable.merge(
                paymentActivity.doOnNext { },
                activity.observe().skip(1).doOnNext { }
        )

        // The cart is emitted once on load and again after each voucher change, since vouchers can
        // change its totals.
        val cartUpdated = Observable.merge(
                cart,
                otpValidPaymentUpdated.flatMapSafe {
                    fetchCart().subscribeOn(Schedulers.io())
                }
        )

        // Re-evaluated on each view-ready event and each cart.
        val mtoCart =
            Observables.combineLatest(input.viewReady, cart)
                .map(MtoCartCheck)

        val errors = Observable.merge(paymentError.observe(), cartError.observe())

        val cartCurrencyId = cart.map { it.id }

        // voucherAccepted fires for removals as well as additions. generalError falls back to the
        // error's toString() when it has no message.
        return Output(
                totalPrice = price,
                pricesUpdated = updatedPrices,
                cartUpdated = cartUpdated,
                totalItemQty = itemQty,
                activeVouchers = voucherDetails,
                voucherAccepted = voucherUpdated.map { Unit },
                generalError = voucherError.observe().map { it.message ?: it.toString() },
                paymentMethods = paymentMethods,
                voucherBalance = voucherBalance,
                couponState = couponState,
                activity = activityObserved,
                buttonActivity = buttonActivity.observe(),
                billingAddresses = billingAddresses,
                canPlaceOrder = enablePlaceOrderButton,
                error = errors,
                connected = connected,
                shouldPromptOtp = shouldPromptOtp,
                otpValid = otpValid,
                isMtoCart = mtoCart,
                cartId = cartCurrencyId
        )
    }
    
    /**
     * A Cybersource selection is cleared before listings are built, so no card is preselected from
     * it. createPaymentOptionListings then falls back to savedPaymentData, if any, for the
     * default.
     */
    private fun removeCardOnFirstLoad(it: Payment) =
        if (it.selectedPaymentMethod?.supportedPaymentType ==
            SupportedPaymentType.Cybersource
        ) {
                it.copy(selectedPaymentMethod = null)
        } else {
        it
    }

    /**
     * Shared by the initial load and the refetch after voucher changes; neither call sets a
     * scheduler here, both callers do.
     */
    private fun fetchCart(): Observable<Cart> = cartsUseCase.getCart().toObservable()

    private fun voucherDetails(payment: Observable<Payment>): Observable<List<VoucherDetails>> =
            payment
                    .map(BagVoucherDetailsMapper)

    /**
     * The voucher's current balance reaches the screen.
     */
    private fun checkVoucherBalance(voucherNumber: String, ref: String): Observable<String> {
        // The raw query result is turned into display text by CheckVoucherBalanceMapper.
        return checkoutUseCase
                .queryVoucherBalance(voucherNumber, ref).toObservable()
                .map(CheckVoucherBalanceMapper)
    }

    /**
     * Returns the updated Payment, which flows into otpValidPaymentUpdated through voucherUpdated.
     */
    private fun removeVoucher(voucherNumber: String): Observable<Payment> = checkoutUseCase
            .removeGiftVoucher(voucherNumber)
            .toObservable()

    /**
     * Returns the updated Payment, which flows into otpValidPaymentUpdated through voucherUpdated.
     */
    private fun applyVoucher(voucherNumber: String, ref: String): Observable<Payment> =
            checkoutUseCase
                    .applyGiftVoucher(voucherNumber, ref)
                    .toObservable()

    /**
     * A failed coupon does not end the stream: it yields the cart passed in with a fixed error
     * message, so prices stay the same and couponState shows Error.
     */
    private fun applyCoupon(currentCart: Cart, couponCode: String): Observable<Pair<Cart, CouponState>> =
            cartsUseCase
                    .addCoupon(couponCode)
                    .toObservable()
                    .map(ApplyCouponCartMapper)
                    .onErrorReturn {
                        Pair(currentCart, CouponState.Error("Unable to apply coupon."))
                    }

    /**
     * Has no fallback, so failures reach the flatMapSafe call in transform, which passes no error
     * tracker.
     */
    private fun removeCoupon(): Observable<Pair<Cart, CouponState>> =
            cartsUseCase
                    .removeCoupon()
                    .toObservable()
                    .map {
                        Pair<Cart, CouponState>(it, CouponState.None)
                    }

    /**
     * Builds every payment option for a payment plus the default selection. Methods with saved
     * tokens expand into one listing per token plus a new-method listing; unsupported combinations
     * are dropped.
     */
    fun createPaymentOptionListings(
            payment: Payment,
            tokens: SavedPaymentTokens,
            accountSummary: MrpMoneyAccountSummary? = null
    ): CheckoutOptionSet<SupportedPayment> {
        // Example: credit 500 against a 350 total gives 150 > 0, so true; credit 300 gives false;
        // a null summary or credit gives false.
        val hasCredit = accountSummary?.creditAvailable?.let { it.toFloat() - payment.prices.grandTotal.value > 0 } ?: false

        // Produce one or many listings for each payment method
        val optionsByTokens = payment.availablePaymentMethods.map { method ->
            val tokens = tokens
                .forMethod(method.supportedPaymentType)
                ?.map { token -> method to token } // Multiple listings - expand to show saved payment data if available
                ?.plus(method to null) // Add new payment method listing
            // A method with tokens [t1, t2] gives (m, t1), (m, t2), (m, null); a method with no
            // token list gives just (m, null).
            tokens ?: listOf(method to null)
        }.flatten()

        // mapNotNull drops pairs that createSupportedPaymentOption rejects, such as a saved card
        // of an unknown brand.
        var options = optionsByTokens.mapNotNull {
            createSupportedPaymentOption(
                paymentMethod = it.first,
                savedToken = it.second,
                accountSummary = accountSummary,
                hasCredit = hasCredit
            )
        }
        // The account payment method is not offered when paying the account itself
        if (VasPaymentState.isPayMyAccountFlow) {
            options = options.filter { it.paymentMethod.code != "account" }
        }

        // Try to choose a payment option: the selected one, else the previously saved one
        val current: SupportedPayment? = payment.selectedPaymentMethod?.let {
            // When the selected method yields null, for example a Cybersource card of unknown
            // brand, the elvis falls through to the saved payment data.
            createSupportedPaymentOption(
                paymentMethod = it,
                savedToken = payment.selectedPaymentToken,
                accountSummary = accountSummary,
                hasCredit = hasCredit
            )
        } ?: payment.savedPaymentData
            ?.let { saved ->
                val previousPaymentToken = saved.previousPaymentToken
                // The saved method is matched by code against the available methods; if it is no
                // longer offered, no default is selected.
                saved.paymentMethod
                    ?.let { method -> payment.availablePaymentMethods.firstOrNull { it.code == method.code } }
                    ?.run {
                        this to previousPaymentToken
                    }
            }
            ?.let { (method, token) ->
                createSupportedPaymentOption(
                    paymentMethod = method,
                    savedToken = token,
                    accountSummary = accountSummary,
                    hasCredit = hasCredit
                )
            }

        // The default may be an option built on its own rather than one of the listed items.
        return CheckoutOptionSet(
                items = options,
                defaultSelectedItem = current
        )
    }

    /**
     * Maps one method and optional saved token to a listing, or to null when the pair cannot be
     * shown. The card brand matters only for Cybersource; for other methods the token is ignored.
     */
    private fun createSupportedPaymentOption(
            paymentMethod: PaymentMethod,
            savedToken: SavedPaymentToken?,
            accountSummary: MrpMoneyAccountSummary? = null,
            hasCredit: Boolean
    ): SupportedPayment? {

        // The type is lower-cased before matching: "VI" and "001" give VISA, "MC" and "002" give
        // MASTERCARD, and a null token or "amex" gives OTHER.
        val type: PaymentType = when (savedToken?.type?.toLowerCase()) {
            "visa",
            "vi",
            "001" -> PaymentType.VISA
            "mastercard",
            "mc",
            "002" -> PaymentType.MASTERCARD
            else -> PaymentType.OTHER
        }

        return when (paymentMethod.supportedPaymentType) {
            is SupportedPaymentType.Cybersource ->
                if (savedToken == null) {
                    // Without a token, Cybersource is listed as a new card.
                    SupportedPayment.NewCard(paymentMethod)
                } else when (type) {
                    PaymentType.VISA -> SupportedPayment.Visa(paymentMethod, savedToken)
                    PaymentType.MASTERCARD -> SupportedPayment.MasterCard(paymentMethod, savedToken)
                    // A saved card of unknown brand gets no listing.
                    PaymentType.OTHER -> null
                }
            is SupportedPaymentType.MrpMoney -> {
                // The linked-account option needs accountNumber, currentBalance and creditAvailable.
                // Without them, the link option is offered instead.
                accountSummary?.takeIf {
                    it.accountNumber != null && it.currentBalance != null && it.creditAvailable != null
                }?.run {
                    // The takeIf check above ensures accountNumber and creditAvailable are
                    // non-null here.
                    SupportedPayment.MrpMoney(paymentMethod, hasCredit, accountNumber!!, creditAvailable?.toFloat()!!)
                } ?: SupportedPayment.MrpMoneyLink(paymentMethod)
            }
            is SupportedPaymentType.BankTranser -> SupportedPayment.Eft(paymentMethod)
            is SupportedPaymentType.Ozow -> {
                // Instant EFT is offered by method alone, with no token or account data.
                SupportedPayment.OzowInstantEft(paymentMethod)
            }
            is SupportedPaymentType.PayByCash -> SupportedPayment.PayInStore(paymentMethod)
            is SupportedPaymentType.Free -> SupportedPayment.Free(paymentMethod)
            else -> null
        }
    }
}
