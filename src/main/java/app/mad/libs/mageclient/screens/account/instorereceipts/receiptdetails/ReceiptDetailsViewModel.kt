/*
 * Loads an in-store receipt for a details screen and lets the user save it as a PDF file. The
 * order comes either ready-made in the parameter or is found by number in the customer's in-store
 * receipts, starting on each view-start event. That order stream is shared between the screen
 * outputs and the download handler, which asks for a PDF and writes it to a file through
 * PDFDownloader. Busy state, request errors and file-save results all return to the screen through
 * the Output streams, and the nested provider builds the view model from injected dependencies.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails

import android.content.Context

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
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
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.util.pdf.PDFDownloader

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.Pair

class ReceiptDetailsViewModel(internal val param: ReceiptDetailsParameter,
                              private val router: ReceiptDetailsRouter,
                              private val customersUseCase: CustomersUseCase,
                              private val connectivity: ConnectivityUseCase) : ViewModel<ReceiptDetailsViewModel.Input, ReceiptDetailsViewModel.Output> {

    /**
     * Save failures go out through this subject and are merged into the errors output; a
     * PublishSubject replays nothing, so failures raised before that output is subscribed are
     * lost.
     */
    internal val pdfErrors: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Emits the PDF content and order id once the file is saved; like pdfErrors it does not replay
     * earlier values.
     */
    internal val pdfDownloaded: PublishSubject<Pair<String, String>> = PublishSubject.create<Pair<String, String>>()

    /**
     * The context is kept only to save the PDF file, so each download click uses whatever context
     * was given when transform was called.
     */
    data class Input(val viewStarted: Observable<Unit>, val downloadPdfButtonClicked: Observable<Unit>, val context: Context)

    data class Output(val isBusy: Observable<Boolean>,
                      val errors: Observable<String>,
                      val orderNumber: Observable<String>,
                      val orderDetails: Observable<InStoreOrder>,
                      val orderProducts: Observable<List<OrderItem>>,
                      val connected: Observable<Boolean>,
                      val pdfDownloaded: Observable<Pair<String, String>>)

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        val connected = connectivity.isConnected()

        // With an order already in the parameter, each view start re-emits it without a fetch;
        // otherwise each view start fetches the receipts list again.
        val order: Observable<InStoreOrder> = if (param.order != null) {
            input.viewStarted.map {
                param.order
            }
        } else {
            input.viewStarted.map { param.orderNumber }.flatMapSafe {
                customersUseCase.getCustomerInStoreReceipts().toObservable().mapIfNotNull<Pair<ReceiptFiltersAvailable, List<InStoreOrder>>, InStoreOrder> {
                    // Takes the first receipt whose number equals the parameter's orderNumber, or
                    // null when none matches.
                    it.second.firstOrNull { it.number == param.orderNumber }
                }
            }
        }

        // share lets orderDetails, orderProducts and the download handler use one upstream
        // subscription, so the receipts list is not fetched once per subscriber.
        val sharedOrder = order.share()

        // Generate the receipt PDF for the latest order and save it to a file on each download click
        input.downloadPdfButtonClicked.withLatestFrom(sharedOrder).flatMapSafe { (_, order) ->
            customersUseCase.generateReceiptPDF(order.emailDocketId).trackActivity(activityIndicator).trackError(errorTracker).toObservable().map {
                // The order id is kept with the content because it is used to name the saved file.
                Pair(it, order.id)
            }
        }.drive {
            val content = it.first
            val orderId = it.second
            PDFDownloader.getFileFromBase64AndSave(input.context, content, orderId, ".pdf",
                    {
                        pdfDownloaded.onNext(Pair(content, orderId))
                    },
                    {
                        pdfErrors.onNext("Could not download PDF at this time")
                    }
            )
        }.disposedBy(disposeBag)

        // Reports the same activityIndicator that the PDF request is tracked with.
        val isBusy: Observable<Boolean> = activityIndicator.observe()

        // Errors without a message fall back to toString, and PDF save failures are merged into
        // the same text stream.
        val errorText: Observable<String> = errorTracker.observe().map { it.message ?: it.toString() }.mergeWith(pdfErrors).map { it }

        // The order number output comes straight from the parameter, so it is shown even before
        // any order is loaded.
        return Output(isBusy,
                errorText,
                Observable.just(param.orderNumber),
                sharedOrder,
                sharedOrder.map { it.items },
                connected,
                pdfDownloaded)
    }

    class ReceiptDetailsViewModelProvider @Inject constructor() : ViewModelStore<ReceiptDetailsParameter, ReceiptDetailsViewModel>() {

        @Inject protected lateinit var router: ReceiptDetailsRouter
        @Inject protected lateinit var customersUseCase: CustomersUseCase
        @Inject protected lateinit var connectivity: ConnectivityUseCase

        /**
         * The lateinit fields must already be injected before this is called, or reading them
         * throws.
         */
        override fun provideViewModel(param: ReceiptDetailsParameter) =
                ReceiptDetailsViewModel(param, router, customersUseCase, connectivity)
    }
}
