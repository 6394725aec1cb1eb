/*
 * Shows the customer's orders as a paged list with sort and filter options, a busy overlay and
 * error views. On viewReady it builds MyOrdersViewModel.Input from the first appearance with an
 * empty list, page requests from scrolling, order taps, error-button clicks and sort/filter
 * applies, then drives each output into the views. The fields currentPage, anotherPageAvailable,
 * adapter and sortOrderOptions are shared by the scroll handler, the apply handler and the orders
 * output. A next page is requested only after an orders emission reports more pages, and applying
 * a filter swaps in a new adapter and resets paging.
 */
package app.mad.libs.mageclient.screens.account.myorders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderFilterOption
import app.mad.libs.domain.entities.customer.OrderFilterRequest
import app.mad.libs.domain.entities.customer.OrderSortOption
import app.mad.libs.domain.entities.customer.OrderSortRequest
import app.mad.libs.domain.entities.customer.SortDirection
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.scrolledPastDataThreshold
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.product.data.toPagedList
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MyOrdersViewController : ViewModelController() {

    internal val busyOverlay: ActivityOverlay by bindView(R.id.busy_overlay)

    private val ordersRecycler: RecyclerView by bindView(R.id.orders_recycler)
    private val errorView: ViewGroup by bindView(R.id.error_view)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val errorButton: StandardButton by bindView(R.id.error_button)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    internal val sortFilterView: MyOrdersSortFilterView by bindView(R.id.sort_filter_view)
    private val appToolbar: AppToolBar by bindView(R.id.app_bar)

    /**
     * Last page number requested; starts at 1 and goes back to 1 when a filter is applied.
     */
    var currentPage = 1
    /**
     * Set from each orders emission and cleared once a page is requested, so scrolling can't
     * request the same page twice.
     */
    var anotherPageAvailable = false
    /**
     * Sort and filter choices from the first non-empty orders emission; kept on the controller, so
     * viewReady can restore them.
     */
    var sortOrderOptions: Pair<List<OrderFilterOption>, List<OrderSortOption>>? = null

    @Inject
    protected lateinit var viewModel: MyOrdersViewModel

    private val paging = PublishSubject.create<Int>()
    private val orderSelected = PublishSubject.create<Order>()

    var adapter: OrdersAdapter? = OrdersAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)

        return inflater.inflate(R.layout.my_orders, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // Elvis binds tighter than ==, so this reads (itemCount ?: 0) == 0, which is true when
        // there is no adapter.
        val isListEmpty = adapter?.itemCount ?: 0 == 0

        if (isListEmpty) {
            busyOverlay.show()
        }

        if (sortOrderOptions != null) {
            sortFilterView.setData(sortOrderOptions!!)
            appToolbar.showFilterIcon(true)
        }

        resetRecycler()

        // Emits one Unit only when the list is empty, so a list that already has data is not
        // loaded again.
        val viewAppeared = Observable.just(isListEmpty).filter { it }.map { }
        // Mirrors loadingProducts; apply presses are ignored while it is true.
        var pagingBusy = false

        // Default request: no filters, descending, empty sort field.
        val initialState = Pair(listOf<OrderFilterRequest>(), OrderSortRequest(SortDirection.DESC, ""))

        appToolbar.setOnFilterClicked { sortFilterView.show() }

        // Never completes; each apply press not ignored emits the chosen filters and sort.
        val filterUpdate = Observable.create<Pair<List<OrderFilterRequest>, OrderSortRequest>> { emitter ->
            sortFilterView.setOnApplyPressed {
                if (!pagingBusy) {
                    busyOverlay.show()
                    // A new adapter makes the filtered results replace the old list instead of
                    // being appended to it.
                    adapter = OrdersAdapter()
                    resetRecycler()
                    currentPage = 1
                    anotherPageAvailable = false
                    emitter.onNext(it)
                }
            }
        }

        val input = MyOrdersViewModel.Input(
                viewAppeared,
                paging,
                orderSelected,
                errorButton.clicks(),
                filterUpdate.startWith(initialState)
        )

        val output = viewModel.transform(input, disposeBag)

        output.loadingProducts.drive {
            pagingBusy = it
            sortFilterView.setApplyButtonEnabled(!it)
        }.disposedBy(disposeBag)

        output.isBusy.drive {
            if (!it) busyOverlay.hide() else busyOverlay.show()
        }.disposedBy(disposeBag)

        output.orders.drive {
            // (itemCount ?: 0) <= 0. An empty result with nothing shown yet shows the error view
            // and returns before the paging state changes.
            if (it.orders.isEmpty() && adapter?.itemCount ?: 0 <= 0) {
                errorView.visibility = View.VISIBLE

                // Hide filter button if the filter option data was not returned, we can't apply any filters.
                if (sortOrderOptions == null) appToolbar.showFilterIcon(false)
                return@drive
            }
            errorView.visibility = View.GONE
            // Example: currentPage 2 of totalPages 3 gives true, so scrolling may request page 3;
            // page 3 of 3 gives false.
            adapter?.busy = it.currentPage < it.totalPages
            anotherPageAvailable = it.currentPage < it.totalPages
            // New orders are appended to the adapter's existing feed.
            adapter?.dataFeed()?.addData(it.orders.toPagedList(it.currentPage, null, it.orders.size, 20))

            // Only set the sort/filter options the first time they are received
            if (sortOrderOptions == null) {
                sortOrderOptions = Pair(it.orderFilterOptions, it.orderSortOptions)
                sortFilterView.setData(sortOrderOptions!!)
                appToolbar.showFilterIcon(true)
            }
        }.disposedBy(disposeBag)

        output.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)

        output.errors.drive {
            errorOverlay.show(it)
        }.disposedBy(disposeBag)
    }

    internal fun resetRecycler() {
        ordersRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        ordersRecycler.adapter = adapter
        // Each threshold emission asks for the next page only when another is available.
        // currentPage moves ahead before the result arrives.
        ordersRecycler.scrolledPastDataThreshold(10).drive {
            if (anotherPageAvailable) {
                paging.onNext(currentPage + 1)
                currentPage += 1
                anotherPageAvailable = false
            }
        }.disposedBy(disposeBag)

        // Order taps on the current adapter are forwarded into the input stream.
        adapter?.setOnOrderClicked {
            orderSelected.onNext(it)
        }
    }
}
