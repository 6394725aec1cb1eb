/*
 * Turns an order-details request into streams for an extended order screen: an invoice breakdown,
 * delivery and billing addresses and payment text, plus busy, error and connectivity signals.
 * transform builds one shared order stream from viewStarted. It uses the order carried in the
 * parameter when there is one, and otherwise fetches it by number on the io scheduler. Each
 * display stream is a map over that shared order. The lateinit fields are injected and must be set
 * before transform is called.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsParameter

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ExtendedOrderDetailsViewModel @Inject constructor() : ViewModel<ExtendedOrderDetailsViewModel.Input, ExtendedOrderDetailsViewModel.Output> {
    @Inject
    protected lateinit var connectivity: ConnectivityUseCase
    @Inject
    protected lateinit var customerUseCase: CustomersUseCase
    @Inject
    protected lateinit var router: ExtendedOrderDetailsRouter

    data class Input(val viewStarted: Observable<OrderDetailsParameter>)
    data class Output(val isBusy: Observable<Boolean>, val errors: Observable<String?>,
                      val invoiceItems: Observable<List<InvoiceItem>>, val deliveryAddress: Observable<OrderAddress>,
                      val billingAddress: Observable<OrderAddress>, val paymentInfo: Observable<String>, val connected: Observable<Boolean>)

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        /**
         * Passed through unchanged as the connected output; it does not gate the order fetch.
         */
        val connected = connectivity.isConnected()

        /**
         * share() lets the four mapped outputs reuse one upstream subscription while it is active,
         * so a single fetch feeds all of them instead of one fetch per subscriber.
         */
        val orderDetails = input.viewStarted.flatMapSafe {
            if (it.order != null) {
                Observable.just(it.order!!)
            } else {
                // The fetch feeds activityIndicator, which drives isBusy while the request runs.
                // Its failures go to errorTracker, which feeds the errors output.
                customerUseCase.getCustomerOrder(it.orderNumber)
                        .trackActivity(activityIndicator)
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .trackError(errorTracker)
            }
        }.share()

        /**
         * subtotal counts units, not lines. Lines with quantities 2 and 1 give "3 items".
         */
        val invoiceItems = orderDetails.map { order ->
            val subtotal = order.items.sumOf { it.quantity_ordered }
            // Sums each line's price value once, without multiplying by quantity. For example,
            // prices 10 and 5 give 15.
            val subtotalOfItems = order.items.map { it.price.value }.sum()
            // Row order is items, Delivery (only when a shipping total exists), Discount, then
            // optional gift vouchers, VAT (only when a tax total exists) and Total last. Discount
            // is added even when its value is null.
            listOfNotNull(
                    InvoiceItem.RegularItem("$subtotal items", subtotalOfItems),
                    order.orderTotals.shippingTotal?.let { InvoiceItem.RegularItem("Delivery", it.value) }
            ) + InvoiceItem.RegularItem("Discount", order.orderTotals.discount?.value) + (if (order.giftCards.isNotEmpty()) {
                // A "Gift Vouchers" header row is followed by one sub-item per gift card pair.
                listOf<InvoiceItem>(InvoiceItem.RegularItem("Gift Vouchers")) +
                        order.giftCards.map { InvoiceItem.SubItem(it.first, it.second) }
            } else {
                listOf<InvoiceItem>()
            }) + listOfNotNull(
                    order.orderTotals.taxTotal?.let { InvoiceItem.RegularItem("VAT (incl.)", it.value) },
                    InvoiceItem.Total(order.orderTotals.grandTotal.value)
            )
        }

        /**
         * With no shipping address, every field becomes an empty string and the name becomes a
         * single space, since first and last name are joined with a space.
         */
        val deliveryAddress = orderDetails.map {
            OrderAddress(it.shippingAddress?.street1 ?: "", it.shippingAddress?.street2
                    ?: "", it.shippingAddress?.city ?: "",
                    it.shippingAddress?.postcode ?: "", it.shippingAddress?.countryId ?: "",
                    "${it.shippingAddress?.firstname ?: ""} ${it.shippingAddress?.lastname ?: ""}", it.shippingAddress?.telephone
                    ?: "")
        }

        val billingAddress = orderDetails.map {
            OrderAddress(it.billingAddress?.street1 ?: "", it.billingAddress?.street2 ?: "", it.billingAddress?.city
                    ?: "",
                    it.billingAddress?.postcode ?: "", it.billingAddress?.countryId ?: "",
                    "${it.billingAddress?.firstname ?: ""} ${it.billingAddress?.lastname ?: ""}",
                    it.billingAddress?.telephone ?: "")
        }

        val paymentInfo = orderDetails.map {
            it.paymentMethod
        }

        return Output(
                isBusy = activityIndicator.observe(),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                invoiceItems = invoiceItems,
                deliveryAddress = deliveryAddress,
                billingAddress = billingAddress,
                paymentInfo = paymentInfo,
                connected = connected
        )
    }
}
