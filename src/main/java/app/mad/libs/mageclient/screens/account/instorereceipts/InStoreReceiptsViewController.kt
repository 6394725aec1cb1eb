/*
 * Shows a customer's in-store receipts in a vertical list, with a sort and filter sheet, driven by
 * an injected view model. Receipt taps and sort/filter applies become observables. These go, with
 * a one-shot initial-load trigger, to the view model's transform, and the receipts and
 * connectivity streams it returns are rendered. Filter options from the first non-empty result are
 * kept in filterOptions. That value gates the initial load and restores the sheet and toolbar icon
 * when the view is rebuilt.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.ReceiptFilterRequest
import app.mad.libs.domain.entities.customer.ReceiptFiltersAvailable
import app.mad.libs.domain.entities.customer.ReceiptSortRequest
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import io.reactivex.Observable
import javax.inject.Inject
import za.callelix.mrp.util.setVisibilityFromBoolean

class InStoreReceiptsViewController : ViewModelController() {
    internal val busyState: ActivityOverlay by bindView(R.id.busy_state)
    private val receiptRecycler: RecyclerView by bindView(R.id.receipt_recycler)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val emptyView: FrameLayout by bindView(R.id.receipt_empty_view)
    private val appToolbar: AppToolBar by bindView(R.id.app_bar)
    private val sortFilterView: InStoreReceiptsSortFilterView by bindView(R.id.sort_filter_view)

    /**
     * Set once, from the first non-empty receipts result; while it is null the filter icon stays
     * hidden.
     */
    private var filterOptions: ReceiptFiltersAvailable? = null

    @Inject
    protected lateinit var viewModel: InStoreReceiptsViewModel
    private val adapter = StoreReceiptAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen here, before viewReady reads viewModel.
        component.inject(this)
        return inflater.inflate(R.layout.in_store_receipts, container, false)
    }

    override fun viewReady() {
        super.viewReady()
        receiptRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        receiptRecycler.adapter = adapter

        // When options remain from an earlier view, the sheet is refilled and the empty view and
        // overlay are hidden before any new result arrives.
        filterOptions?.let {
            emptyView.setVisibilityFromBoolean(false)
            busyState.toggle(false)
            appToolbar.showFilterIcon(true)
            sortFilterView.setData(it)
        }
        // Each tap on a receipt row is emitted as its order, which the view model receives as the
        // click input.
        val receiptClicked = Observable.create<InStoreOrder> { emitter ->
            adapter.setOnReceiptClicked {
                emitter.onNext(it)
            }
        }

        val applyPressed = Observable.create<Pair<List<ReceiptFilterRequest>, ReceiptSortRequest>> { emitter ->
            sortFilterView.setOnApplyPressed { requests ->
                busyState.show()
                emitter.onNext(requests)
            }
        }
        appToolbar.setOnFilterClicked {
            sortFilterView.show()
        }

        // Initial load only runs while no filter options have been received yet
        val inputs = InStoreReceiptsViewModel.Input(
            Observable.just(Unit).filter { filterOptions == null },
            receiptClicked,
            applyPressed)

        viewModel.transform(inputs, disposeBag).apply {
            receipts.drive { (availableFilters, receipts) ->
                if (filterOptions == null && receipts.isNotEmpty()) {
                    filterOptions = availableFilters
                    sortFilterView.setData(availableFilters)
                }
                appToolbar.showFilterIcon(filterOptions != null)
                busyState.hide()
                emptyView.setVisibilityFromBoolean(receipts.isEmpty())
                adapter.updateReceipts(receipts)
            }.disposedBy(disposeBag)

            // The edge error view is shown whenever connected is false.
            connected.drive { connected ->
                connectionErrorView.toggle(!connected)
            }.disposedBy(disposeBag)
        }
    }
}
