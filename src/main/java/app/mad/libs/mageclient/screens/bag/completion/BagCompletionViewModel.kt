/*
 * Drives the screen shown after a checkout attempt, turning view events into routed navigation and
 * screen data inside transform. Each view start loads the placed order, the latest orders page,
 * the last-checkout guest flag and a voucher code, and also clears the money cache. The loaded
 * order is also sent to TikTok as a "PlaceAnOrder" event. Leaving the screen resets the shared
 * ClientSideCheckoutState, then picks a route from param.success and the shared VasPaymentState
 * voucher type.
 */
package app.mad.libs.mageclient.screens.bag.completion

import app.mad.libs.domain.entities.customer.CustomerOrders
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderSortRequest
import app.mad.libs.domain.entities.customer.SortDirection
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.bag.state.VasPaymentState
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.util.tikTok.AdvancedEvent
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider

import io.reactivex.Observable

class BagCompletionViewModel(
    val param: BagCompletionParam,
    val analyticsService: AnalyticsService,
    val router: BagCompletionRouter,
    val cartsUseCase: CartsUseCase,
    val mrpMoneyUseCase: MrpMoneyUseCase,
    val connectivity: ConnectivityUseCase,
    val tikTokApiProvider: TikTokApiProvider,
    val customersUseCase: CustomersUseCase
) : ViewModel<BagCompletionViewModel.Input, BagCompletionViewModel.Output> {
    data class Input(
        val closeButtonClicked: Observable<Unit>,
        val bottomButtonClicked: Observable<Unit>,
        val trackMyOrderClicked: Observable<Unit>,
        val viewStarted: Observable<Unit>,
        val helpClicked: Observable<Unit>,
        val division: Division
    )

    data class Output(
        val activity: Observable<Boolean>,
        val deliveryDate: Observable<String>,
        val isGuest: Observable<Boolean>,
        val connected: Observable<Boolean>,
        val voucherCode: Observable<Map<String, String>>,
        val order: Observable<Order>,
        val orders: Observable<CustomerOrders>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val activityIndicator = ActivityIndicator()
        val success = param.success

        val connected = connectivity.isConnected()
        /**
         * share() lets the TikTok subscription below and any subscriber to Output.order use one
         * request per view start while both are subscribed, instead of each fetching the order.
         */
        val order = input.viewStarted.flatMapSafe {
            // A null orderId is sent as an empty order number.
            customersUseCase.getCustomerOrder(orderNumber = param.orderId ?: "").toObservable()
        }.share()

        /**
         * This stream is not shared, so each subscriber to Output.orders makes its own request for
         * page 1 of five orders, sorted descending with an empty sort field.
         */
        val orders = input.viewStarted.flatMapSafe {
            customersUseCase.getCustomerOrders(
                page = 1,
                pageSize = 5,
                filter = listOf(),
                sort = OrderSortRequest(SortDirection.DESC, "")
            ).toObservable()
        }

        // Reports the placed order and its items to TikTok
        order.flatMapSafe {
            // The grand total and each item price are converted to Double, and every item gets the
            // same brand, the division's toString.
            tikTokApiProvider.tagCartEvent(
                AdvancedEvent(
                    event = "PlaceAnOrder",
                    value = it.orderTotals.grandTotal.value.toDouble(),
                    contents = it.items.map {
                        Contents(
                            price = it.price.value.toDouble(),
                            quantity = it.quantity_ordered,
                            content_id = it.sku,
                            content_category = it.product_type,
                            content_name = it.name,
                            brand = input.division.toString()
                        )
                    }
                )
            ).toObservable()
        }.drive { }.disposedBy(disposeBag)

        /**
         * The cache is cleared again on every view start, not just the first.
         */
        input.viewStarted.drive {
            mrpMoneyUseCase.resetMrpMoneyCache()
        }.disposedBy(disposeBag)

        val voucherCode = input.viewStarted
            .flatMapSafe {
                // trackActivity makes this fetch drive the activity output; a null orderId becomes
                // an empty order number here too.
                mrpMoneyUseCase.fetchVoucherCode(VasPaymentState.setOrderNumberAndReturnVouchCodeInput(param.orderId ?: ""))
                    .trackActivity(activityIndicator)
                    .map {
                        // The first case-insensitive match wins in the order electricity, netcare,
                        // showmax; for example additionalText "Netcare plus Showmax" gets "Netcare
                        // Voucher Code:", and text matching none gets "Please see below".
                        val title = when {
                            param.additionalText.contains("electricity", ignoreCase = true) -> "Prepaid Electricity Voucher Code:"
                            param.additionalText.contains("netcare", ignoreCase = true) -> "Netcare Voucher Code:"
                            param.additionalText.contains("showmax", ignoreCase = true) -> "Showmax Voucher Code:"
                            else -> "Please see below"
                        }

                        // A blank voucher code, including one of only whitespace, is replaced by
                        // the response message, so the map always holds exactly one entry.
                        mapOf(title to it.voucherCode.ifBlank { it.message })
                    }
                    .toObservable()
            }

        /**
         * Both buttons take the same path.
         */
        input.bottomButtonClicked
            .mergeWith(input.closeButtonClicked)
            .drive {
                // The checkout state is reset on every branch before a route is chosen.
                ClientSideCheckoutState.reset()
                if (success) {
                    router.goTo(BagCompletionRoute.BackToApp)
                } else {
                    // When the checkout did not succeed, the route follows the voucher type stored
                    // in VasPaymentState; any other type, including none, goes back to the cart.
                    when (VasPaymentState.voucherType) {
                        ValueAddedServicesInfo.VoucherType.ELECTRICITY -> router.goTo(BagCompletionRoute.ElectricityRoute)
                        ValueAddedServicesInfo.VoucherType.NETCARE -> router.goTo(BagCompletionRoute.MedicalRoute)
                        ValueAddedServicesInfo.VoucherType.SHOWMAX -> router.goTo(BagCompletionRoute.MoviesRoute)
                        else -> {
                            // Both the result and any error are discarded, and this subscription
                            // is not added to disposeBag, so it is not disposed with the screen.
                            cartsUseCase.getCartSummary(true)
                                .subscribe({}, {})
                            router.goTo(BagCompletionRoute.BackToCart)
                        }
                    }
                }
            }.disposedBy(disposeBag)

        input.trackMyOrderClicked.drive {
            // A null orderId is passed to the route as an empty string.
            router.goTo(BagCompletionRoute.TrackMyOrder(param.orderId ?: ""))
        }.disposedBy(disposeBag)

        input.helpClicked.drive {
            router.goTo(BagCompletionRoute.HelpRoute)
        }.disposedBy(disposeBag)

        val isGuest = input.viewStarted.flatMapSafe {
            cartsUseCase.completedGuestCheckoutLast().toObservable()
        }

        /**
         * This runs once per transform call rather than on view start; nothing is logged when
         * there is no pending purchase.
         */
        if (param.success) {
            AnalyticsService.pendingPurchase
                ?.copy(orderNumber = param.orderId)
                ?.let { analyticsService.logEvent(it) }
        }

        return Output(
            activity = activityIndicator.observe(),
            deliveryDate = Observable.just(ClientSideCheckoutState.externallySelectedMethod?.estimatedDeliveryDateFormatted
                ?: "Unknown Date"),
            isGuest = isGuest,
            connected = connected,
            voucherCode = voucherCode,
            order = order,
            orders = orders
        )
    }
}
