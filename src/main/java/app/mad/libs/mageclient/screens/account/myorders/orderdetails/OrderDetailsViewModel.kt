/*
 * Drives an order details screen by turning screen events into streams for the view and routing
 * navigation. transform builds one shared order stream, either from the order already held in the
 * parameter or by fetching it by number once the view starts, and every click pipeline and derived
 * output reads from it. PDF downloads, reorders and header clicks each take the current order,
 * call a use case off the main thread, and report progress and failures through one activity
 * indicator and one error tracker. The nested provider builds the view model from injected
 * dependencies.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import android.content.Context

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.util.pdf.PDFDownloader

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class OrderDetailsViewModel(
    private val param: OrderDetailsParameter,
    private val router: OrderDetailsRouter,
    private val customerUseCase: CustomersUseCase,
    private val cartsUseCase: CartsUseCase,
    private val connectivity: ConnectivityUseCase) : ViewModel<OrderDetailsViewModel.Input, OrderDetailsViewModel.Output> {

    /**
     * Save failures happen outside the error tracker, so they are pushed here and merged into the
     * errors output.
     */
    private val pdfErrors = PublishSubject.create<String>()
    /**
     * Emits the base64 content and the order number once a PDF has been saved.
     */
    private val pdfDownloaded = PublishSubject.create<Pair<String, String>>()

    /**
     * All subscriptions made here are added to the given dispose bag, so their lifetime follows
     * that bag.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // Shared by the fetch, PDF and reorder calls, so isBusy and errors cover all three.
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        val connected = connectivity.isConnected()

        // Use the order passed in when available, otherwise fetch it by its number
        val orderDetails: Observable<Order> = if (param.order != null) {
            // Each viewStarted emits the order already held, with no network call; the stream is
            // shared so every subscriber below reuses the same result.
            input.viewStarted.map { param.order }
        } else {
            // Each viewStarted fetches the order for param.orderNumber on the io scheduler,
            // marking the indicator busy and sending failures to the tracker.
            input.viewStarted
                .map { param.orderNumber }
                .flatMapSafe { customerUseCase.getCustomerOrder(it)
                    .subscribeOn(Schedulers.io())
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toObservable()
                }
        }
            .share()

        // A click generates the PDF for the current order and carries its number along, because
        // the save call and the success event both need it.
        input.downloadPdfButtonClicked
            .takeLatestFrom(orderDetails)
            .flatMapSafe { order ->
                customerUseCase
                    .generateOrderPdf(order.number)
                    .subscribeOn(Schedulers.io())
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toObservable()
                    .map { base64PDF -> Pair(base64PDF, order.number) }
            }
            .drive { (base64PDF, orderNumber) ->
                PDFDownloader.getFileFromBase64AndSave(
                    input.context,
                    base64PDF,
                    orderNumber,
                    ".pdf",
                    {
                        pdfDownloaded.onNext(base64PDF to orderNumber)
                    },
                    {
                        // A failed save skips the error tracker and reaches the view through
                        // pdfErrors with a fixed message.
                        pdfErrors.onNext("Could not download PDF at this time")
                    })
            }
            .disposedBy(disposeBag)

        // Opens extended details with the order loaded by the time of the click.
        input.headerDetailsClicked
            .takeLatestFrom(orderDetails)
            .drive { order ->
                router.goTo(OrderDetailsRoute.ExtendedDetailsRoute(order))
            }
            .disposedBy(disposeBag)

        // The click already carries the shipment URL, so no order is needed here.
        input.shipmentButtonClicked
            .drive { urlStr ->
                router.goTo(OrderDetailsRoute.WebViewRoute(urlStr))
            }
            .disposedBy(disposeBag)

        input.reorderButtonClicked
            .takeLatestFrom(orderDetails)
            .flatMapSafe {
                // reorder completes without a value, so andThen emits one Unit after it finishes;
                // the cart route is opened only when the reorder completes.
                return@flatMapSafe cartsUseCase.reorder(it.number)
                    .subscribeOn(Schedulers.io())
                    .trackError(errorTracker)
                    .trackActivity(activityIndicator)
                    .andThen(Observable.just(Unit))
            }
            .drive { router.goTo(OrderDetailsRoute.Cart) }
            .disposedBy(disposeBag)

        // Each status entry is paired with its order, so an order with three history entries
        // yields three items.
        val orderStatusHistory = orderDetails
            .map { order ->
                order.statusHistory.map { status -> OrderStatusHistoryItem.fromOrderStatus(status, order) }
            }

        // Error text is the throwable's message, or its toString when the message is null, merged
        // with the PDF save messages.
        return Output(
            isBusy = activityIndicator.observe(),
            errors = errorTracker.observe().map { it.message ?: it.toString() }.mergeWith(pdfErrors).map { it },
            orderNumber = Observable.just(param.orderNumber),
            orderDetails = orderDetails,
            orderProducts = orderDetails.map { it.items },
            orderStatusHistory = orderStatusHistory,
            connected = connected,
            pdfDownloaded = pdfDownloaded
        )
    }

    data class Input(
        val viewStarted: Observable<Unit>,
        val reorderButtonClicked: Observable<Unit>,
        val downloadPdfButtonClicked: Observable<Unit>,
        val headerDetailsClicked: Observable<Unit>,
        val shipmentButtonClicked: Observable<String>,
        val context: Context
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val orderNumber: Observable<String>,
        val orderDetails: Observable<Order>,
        val orderProducts: Observable<List<OrderItem>>,
        val orderStatusHistory: Observable<List<OrderStatusHistoryItem>>,
        val connected: Observable<Boolean>,
        val pdfDownloaded: PublishSubject<Pair<String, String>>
    )

    /**
     * Field injection must fill the four dependencies before provideViewModel runs; reading a
     * lateinit field earlier throws.
     */
    class OrderDetailsViewModelProvider @Inject constructor(): ViewModelStore<OrderDetailsParameter, OrderDetailsViewModel>() {

        @Inject protected lateinit var router: OrderDetailsRouter
        @Inject protected lateinit var customerUseCase: CustomersUseCase
        @Inject protected lateinit var cartsUseCase: CartsUseCase
        @Inject protected lateinit var connectivity: ConnectivityUseCase

        override fun provideViewModel(param: OrderDetailsParameter) = OrderDetailsViewModel(
            param = param,
            router = router,
            customerUseCase = customerUseCase,
            cartsUseCase = cartsUseCase,
            connectivity = connectivity)
    }
}
