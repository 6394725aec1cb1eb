/*
 * Runs an instant EFT checkout screen. When the view reports ready with an order type, it places a
 * standard or VAS order and emits a templated web payload that starts the payment webview. Payment
 * statuses from the webview are then paired with the placed order to route once to completion or
 * failure, while an order-placement error routes to failure. A back press restores the cart if an
 * order was already placed, then returns to the bag. Mutable locals written while placing the
 * order carry VAS details and order state into the later routing handlers.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.processing.OrderType
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute.BackToBag
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute.CompleteCheckout
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute.FailCheckout
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter
import app.mad.libs.mageclient.screens.webview.TemplatedWebPayload
import app.mad.libs.mageplatform.extension.toPriceString

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

import javax.inject.Inject

import timber.log.Timber

class InstantEFTProcessingViewModel @Inject constructor()
    : ViewModel<InstantEFTProcessingViewModel.Input,
                InstantEFTProcessingViewModel.Output> {

    /**
     * These use cases and the router are field-injected after construction, so they must be set
     * before transform is called.
     */
    @Inject protected lateinit var cartsUseCase: CartsUseCase
    @Inject protected lateinit var checkoutUseCase: CheckoutUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    @Inject protected lateinit var router: CheckoutProcessingRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val activityIndicator = ActivityIndicator(true)
        val errorTracker = ErrorTracker()
        // These locals are created per transform call. They are written as side effects inside
        // placeOrder and read later by the back-press and payment-status handlers.
        var hasPlacedOrder = false
        var isVasProduct = false
        var vasName = ""

        // Errors are routed into errorTracker rather than ending the stream. share() lets the
        // startPayment mapping and the withLatestFrom pairing use one upstream subscription
        // instead of each starting its own order placement.
        val placeOrder = input.viewReady.flatMapSafe(errorTracker) { orderType ->
            when (orderType) {
                is OrderType.STANDARD -> checkoutUseCase.placeOrderAndGenerateThirdPartyPaymentInfo()
                is OrderType.VAS -> {
                    isVasProduct = true
                    // For example, an ELECTRICITY request yields its customPrice as a price string
                    // followed by " of prepaid electricity". Voucher types not listed leave the
                    // name empty.
                    vasName = when (orderType.vasOrderRequest.voucherType) {
                        ValueAddedServicesInfo.VoucherType.ELECTRICITY -> orderType.vasOrderRequest.customPrice.toPriceString() + " of prepaid electricity"
                        ValueAddedServicesInfo.VoucherType.SHOWMAX -> "Showmax mobile - 1 month voucher"
                        ValueAddedServicesInfo.VoucherType.NETCARE -> "Netcare Plus - " + orderType.vasOrderRequest.selectedOptions.first()
                        else -> ""
                    }
                    mrpMoneyUseCase.placeVASOrderWithThirdPartyPaymentInfo(orderType.vasOrderRequest)
                }
            }.toObservable()
                    .doOnNext { hasPlacedOrder = true }
                    .trackError(errorTracker)
        }.share()

        // This is shared so the loading stream and the routing stream both read the same status
        // subscription.
        val paymentStatusAsResult = input.paymentStatus.share()

        // A visible base website counts only as a reason to show loading. It is excluded from
        // routing below.
        val showActivityWhenMRPSiteVisible = paymentStatusAsResult
                .ofType(WebviewPaymentStatus.MagentoBaseWebsiteVisible::class.java)
                .map { true }

        // take(1) means only the first tracked error navigates to the failure screen.
        errorTracker
                .observe()
                .take(1)
                .drive {
                    router.goTo(FailCheckout(it))
                }
                .disposedBy(disposeBag)

        // withLatestFrom drops any status that arrives before an order result exists. take(1) lets
        // only one status route, so a later status cannot navigate a second time.
        paymentStatusAsResult
                .filter { it !is WebviewPaymentStatus.MagentoBaseWebsiteVisible }
                .withLatestFrom(placeOrder.map { it })
                .take(1)
                .drive { (paymentStatusComplex, mrpPaymentResult) ->
                    val orderResult = mrpPaymentResult.placedOrder.orderNumber

                    // A status matching none of these branches still uses up the single take(1)
                    // emission, so no navigation happens for it.
                    when (paymentStatusComplex) {
                        is WebviewPaymentStatus.Success ->
                            router.goTo(CompleteCheckout(orderResult, isVasProduct, vasName))
                        is WebviewPaymentStatus.Failure ->
                            router.goTo(FailCheckout(Exception("Checkout failed in webview"), orderResult))
                        is WebviewPaymentStatus.Cancelled ->
                            router.goTo(FailCheckout(Exception("Checkout cancelled"), orderResult))
                        is WebviewPaymentStatus.Error ->
                            router.goTo(FailCheckout(Exception("Checkout failed critically in webview."), orderResult))
                        is WebviewPaymentStatus.UnknownButAssumeFailure ->
                            router.goTo(FailCheckout(Exception("Checkout failed in webview with unknown output"), orderResult))
                        else -> {}
                    }

                }
                .disposedBy(disposeBag)

        // The reinstate subscription below is not added to disposeBag. Navigation goes ahead
        // without waiting for it, and a failure is only logged.
        input.backPressed
                .drive {
                    // An order was already placed, so the cart has to be restored before leaving
                    if (hasPlacedOrder) {
                        cartsUseCase.reinstateCart()
                                .subscribe(
                                        {},
                                        { e -> Timber.e(e, "Failed to reinstate cart") })
                    }
                    router.goTo(BackToBag)
                }
                .disposedBy(disposeBag)

        // Each placed-order result's payloadData is wrapped with the raw ozowform template for the
        // webview to render.
        val startPayment = placeOrder.map {
            TemplatedWebPayload(it.payloadData, R.raw.ozowform)
        }
        // The indicator starts as true, so loading shows at once. Base-site visibility adds
        // further true values.
        val startLoadingIndicators = Observable.merge(activityIndicator.observe(), showActivityWhenMRPSiteVisible)

        return Output(startPayment, startLoadingIndicators)
    }

    /**
     * viewReady supplies the order type that triggers placement.
     */
    data class Input(val paymentStatus: Observable<WebviewPaymentStatus>,
                     val backPressed: Observable<Unit>,
                     val viewReady: Observable<OrderType>
    )

    /**
     * activity carries loading-indicator states for the view.
     */
    data class Output(val startPayment: Observable<TemplatedWebPayload>,
                      val activity: Observable<Boolean>
    )
}
