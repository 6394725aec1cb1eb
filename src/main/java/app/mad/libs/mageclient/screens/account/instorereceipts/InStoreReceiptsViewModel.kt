/*
 * Turns a receipts screen's events into the data it shows. Starting the view loads the customer's
 * in-store receipts newest first, and choosing sort and filter options reloads them with those
 * settings. Both loads merge into one receipts output and share one activity indicator that drives
 * the busy flag. Selecting a receipt routes to its details.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.ReceiptFilterRequest
import app.mad.libs.domain.entities.customer.ReceiptFilterType
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
import app.mad.libs.domain.entities.customer.ReceiptSortRequest
import app.mad.libs.domain.entities.customer.SortDirection
import app.mad.libs.domain.entities.customer.SortField
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity

import io.reactivex.Observable

import javax.inject.Inject

import kotlin.Pair

class InStoreReceiptsViewModel @Inject constructor() : ViewModel<InStoreReceiptsViewModel.Input, InStoreReceiptsViewModel.Output> {

    /**
     * Event streams from the view; each emission of viewStarted or sortFilterSelected starts a new
     * fetch.
     */
    data class Input(
        val viewStarted: Observable<Unit>,
        val receiptSelected: Observable<InStoreOrder>,
        val sortFilterSelected: Observable<Pair<List<ReceiptFilterRequest>, ReceiptSortRequest>>
    )

    /**
     * connected is passed straight through from the connectivity use case; receipts pairs the
     * available filter options with the matching orders.
     */
    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String?>,
        val receipts: Observable<Pair<ReceiptFiltersAvailable, List<InStoreOrder>>>,
        val connected: Observable<Boolean>
    )

    /**
     * These are lateinit, so transform must not run before injection or reading them throws.
     */
    @Inject protected lateinit var router: InStoreReceiptsRouter
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var connectivity: ConnectivityUseCase

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(true)
        val connected = connectivity.isConnected()

        // The initial load sends null for both dates, the divisions and the store locations,
        // sorting by docket date descending.
        val getReceipts = input.viewStarted.flatMapSafe {
            customersUseCase.getCustomerInStoreReceipts(
                null,
                null,
                null,
                null,
                SortField.DOCKETDATE,
                SortDirection.DESC)
                .trackActivity(activityIndicator)
                .toObservable()
        }
        val receiptsFiltered = input.sortFilterSelected.flatMapSafe { (filters, sort) ->
            // A DATES filter value holds the range as "from - to"
            val dateFrom = filters.firstOrNull { it.type == ReceiptFilterType.DATES }?.value?.substringBefore(" - ")
            // For a value "A - B", dateFrom is "A" and dateTo is "B". With no " - " both get the
            // whole value, and with no DATES filter both are null.
            val dateTo = filters.firstOrNull { it.type == ReceiptFilterType.DATES }?.value?.substringAfter(" - ")
            // Unlike the initial load, the division and store location lists are empty rather than
            // null when no such filter is chosen.
            customersUseCase.getCustomerInStoreReceipts(
                dateFrom,
                dateTo,
                filters.filter { it.type == ReceiptFilterType.DIVISION }.map { it.value },
                filters.filter { it.type == ReceiptFilterType.STORELOCATION }.map { it.value },
                sort.value,
                sort.direction
            ).trackActivity(activityIndicator)
                .toObservable()
        }

        // Merged results arrive in completion order, so whichever request finishes last sets what
        // the view shows.
        val receipts = getReceipts.mergeWith(receiptsFiltered)

        // The subscription is held by the dispose bag, so navigation stops once the bag is
        // disposed.
        input.receiptSelected.drive { order -> router.goTo(InStoreReceiptsRoute.ReceiptDetailsRoute(order)) }
                .disposedBy(disposeBag)


        // Each tracked error becomes its message, or its toString when the message is null.
        return Output(
                isBusy = activityIndicator.observe(),
                errors = errorTracker.observe().map { it.message ?: it.toString() },
                receipts = receipts,
                connected = connected
        )
    }
}
