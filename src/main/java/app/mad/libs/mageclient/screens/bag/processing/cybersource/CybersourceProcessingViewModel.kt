/*
 * Places an order when the screen reports it is ready, hands the payment payload to a webview, and
 * routes the user according to the payment status that comes back. transform wires every stream:
 * the shared placeOrder result feeds the webview payload, an analytics event and the status
 * routing. Errors from placing the order end the flow through the error tracker. Local variables
 * captured by the lambdas carry state between the placement step and the later routing and back
 * handling.
 */
package app.mad.libs.mageclient.screens.bag.processing.cybersource

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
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
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus.Cancelled
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus.Failure
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus.MagentoBaseWebsiteVisible
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus.Success
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus.UnknownButAssumeFailure
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute.BackToBag
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute.CompleteCheckout
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute.FailCheckout
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter
import app.mad.libs.mageclient.screens.webview.TemplatedWebPayload
import app.mad.libs.mageclient.util.tikTok.AdvancedEvent
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider
import app.mad.libs.mageplatform.extension.toPriceString
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import timber.log.Timber
import javax.inject.Inject

class CybersourceProcessingViewModel @Inject constructor() :
  ViewModel<CybersourceProcessingViewModel.Input, CybersourceProcessingViewModel.Output> {
  /**
   * Streams from the screen. viewReady starts placement, and division only labels the analytics
   * contents.
   */
  data class Input(
    val paymentStatus: Observable<WebviewPaymentStatus>,
    val backPressed: Observable<Unit>,
    val viewReady: Observable<OrderType>,
    val division: Division
  )

  /**
   * startPayment emits one templated webview payload per placed order. activity drives the loading
   * indicator.
   */
  data class Output(val startPayment: Observable<TemplatedWebPayload>, val activity: Observable<Boolean>)

  @Inject protected lateinit var cartsUseCase: CartsUseCase
  @Inject protected lateinit var checkoutUseCase: CheckoutUseCase
  @Inject protected lateinit var customersUseCase: CustomersUseCase
  @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
  @Inject protected lateinit var router: CheckoutProcessingRouter
  private val tikTokApiProvider = TikTokApiProvider.instance()

  /**
   * The local variables below are written by the placement lambda and read later by the status and
   * back-press handlers, so they are shared per transform call rather than per instance.
   */
  override fun transform(input: Input, disposeBag: DisposeBag): Output {
    val activityIndicator = ActivityIndicator(true)
    val errorTracker = ErrorTracker()
    var hasPlacedSuccessfully = false
    var isProductValueAddedService = false
    var finalVASAmount = ""

    // share() makes one placement serve all three subscribers (analytics, status routing,
    // startPayment); without it each subscriber would place its own order.
    val placeOrder = input.viewReady
      .flatMapSafe(errorTracker) { orderType ->
        (when (orderType) {
          is OrderType.STANDARD -> checkoutUseCase.placeOrderAndGenerateThirdPartyPaymentInfo().toObservable()
          is OrderType.VAS -> {
            isProductValueAddedService = true
            // For voucher types not listed, the text stays empty. The third branch needs
            // selectedOptions to be non-empty, because first() throws on an empty list.
            finalVASAmount = when (orderType.vasOrderRequest.voucherType) {
              ValueAddedServicesInfo.VoucherType.ELECTRICITY -> "${orderType.vasOrderRequest.customPrice.toPriceString()} of prepaid electricity"
              ValueAddedServicesInfo.VoucherType.SHOWMAX -> "Showmax mobile - 1 month voucher"
              ValueAddedServicesInfo.VoucherType.NETCARE -> "Netcare Plus - ${orderType.vasOrderRequest.selectedOptions.first()}"
              else -> ""
            }
            mrpMoneyUseCase.placeVASOrderWithThirdPartyPaymentInfo(orderType.vasOrderRequest).toObservable()
          }
        })
          .doOnNext {
            // Only set after a placement result arrives, so a back press before then leaves the
            // cart untouched.
            hasPlacedSuccessfully = true
          }
          .trackError(errorTracker)
      }.share()

    // Fetches the placed order by its number and reports its grand total and items as a
    // payment-info event. The result is discarded, and the event never affects navigation.
    placeOrder.flatMapSafe {
      customersUseCase.getCustomerOrder(orderNumber = it.placedOrder.orderNumber).toObservable()
    }.flatMapSafe {
      tikTokApiProvider.tagCartEvent(
        AdvancedEvent(
          event = "AddPaymentInfo",
          value = it.orderTotals.grandTotal.value.toDouble(),
          contents = it.items.map { orderItem ->
            Contents(
              price = orderItem.price.value.toDouble(),
              quantity = orderItem.quantity_ordered,
              content_id = orderItem.sku,
              content_name = orderItem.name,
              content_category = orderItem.product_type,
              brand = input.division.toString()
            )
          },
          brand = input.division.toString()
        )
      ).toObservable()
    }.drive {}.disposedBy(disposeBag)

    // Shared so the website-visible mapping and the routing filter read one subscription to the
    // webview status.
    val paymentStatus = input.paymentStatus.share()
    // Each base-website status adds a true to the activity stream. It never reaches the routing
    // below.
    val websiteVisible: Observable<Boolean> = paymentStatus.ofType<MagentoBaseWebsiteVisible>().map { true }

    // take(1) routes only the first tracked error to the failure screen, so repeated errors do not
    // navigate twice.
    errorTracker.observe().take(1).drive {
      router.goTo(FailCheckout(error = it))
    }.disposedBy(disposeBag)

    // withLatestFrom drops any status that arrives before placeOrder has emitted. For example, a
    // Success before placement is ignored, and the next status is the one routed. take(1) then
    // makes routing happen once.
    paymentStatus
      .filter {
        it !is MagentoBaseWebsiteVisible
      }
      .withLatestFrom(placeOrder.map { it })
      .take(1)
      .drive {
        // Each failing branch passes the placed order number so the failure screen can refer to
        // it. The else branch covers any other status subtype.
        when (it.first) {
          is Success -> router.goTo(CompleteCheckout(orderId = it.second.placedOrder.orderNumber, isVasProduct = isProductValueAddedService, additionalText = finalVASAmount))
          is Failure -> router.goTo(FailCheckout(Exception("Checkout failed in webview"), orderIdIfPaymentFailed = it.second.placedOrder.orderNumber))
          is Cancelled -> router.goTo(FailCheckout(Exception("Checkout cancelled"), orderIdIfPaymentFailed = it.second.placedOrder.orderNumber))
          is UnknownButAssumeFailure -> router.goTo(FailCheckout(Exception("Checkout failed in webview with unknown output"), orderIdIfPaymentFailed = it.second.placedOrder.orderNumber))
          else -> {}
        }
      }
      .disposedBy(disposeBag)

    // Navigation back happens at once and does not wait for the cart reinstatement.
    input.backPressed.drive {
      // An order was already placed, so bring the cart back before leaving
      if (hasPlacedSuccessfully) {
        // The reinstatement is fire-and-forget, and a failure there is only logged.
        cartsUseCase.reinstateCart().subscribe({}, { Timber.e(it, "Failed to reinstate cart") })
      }

      router.goTo(BackToBag)
    }.disposedBy(disposeBag)

    // The payload data is rendered through the raw form template by the webview.
    return Output(
      startPayment = placeOrder.map { TemplatedWebPayload(payload = it.payloadData, templateResource = R.raw.cybsform) },
      activity = Observable.merge(activityIndicator.observe(), websiteVisible)
    )
  }
}
