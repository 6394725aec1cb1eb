/*
 * Shows one B2B order list: it inflates the layout, turns view events into a view-model Input, and
 * renders the view model's Output streams back onto the views. viewReady builds the inputs from
 * clicks, text changes, search-result picks, the select-all checkbox and adapter events. It then
 * calls transform with disposeBag and subscribes to each output, all tied to disposeBag. The
 * nested adapter wraps a bag-items composite adapter and exposes its selection, quantity and click
 * streams. inflateView has to run before viewReady, because its injection supplies the
 * viewModelProvider that viewReady reads.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.searchBarClicks
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.list.items.BagItemsCompositeAdapter
import app.mad.libs.mageclient.shared.bag.BagItemEditOrHeaderView
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.EdgeSuccessView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.imageview.B2bSearchResultsView

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class B2bOrderListDetailsViewController(args: Bundle) : ViewModelController(args) {

    /**
     * Set by component.inject in inflateView; reading it before then throws, since it is lateinit.
     */
    @Inject protected lateinit var viewModelProvider: B2bOrderListDetailsViewModel.B2bOrderListDetailsViewModelProvider

    /**
     * Packs the parameter into the Bundle; viewReady expects it under the key
     * "B2bOrderListDetailsParameter" and throws on a missing or wrongly typed value.
     */
    constructor(param: B2bOrderListDetailsParameter) : this(bundleParam(param))

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection runs before the view is returned, so viewModelProvider is ready by the time
        // viewReady uses it.
        component.inject(this)
        return inflater.inflate(R.layout.b2b_order_list_details, container, false)
    }

    private val searchBar: SearchToolBar by bindView(R.id.search_bar)
    private val searchResultsView: B2bSearchResultsView by bindView(R.id.search_results_view)
    private val createdDateTextView by bindView<AppCompatTextView>(R.id.created_date_text_view)
    private val listNameTextView by bindView<AppCompatTextView>(R.id.list_name_text_view)
    private val editListButton by bindView<FrameLayout>(R.id.edit_list_button)
    private val emptyViewContainer by bindView<LinearLayout>(R.id.empty_view_container)
    private val startShoppingButton by bindView<StandardButton>(R.id.start_shopping_button)
    private val addToBagButton by bindView<StandardButton>(R.id.add_all_to_bag_button)
    private val cartRecyclerView by bindView<RecyclerView>(R.id.cart_recycler)
    private val cartContainer by bindView<LinearLayout>(R.id.cart_view_container)
    private val topBar by bindView<BagItemEditOrHeaderView>(R.id.orderlist_detail_edit_or_header_view)
    private val busyOverlay by bindView<ActivityOverlay>(R.id.activity_overlay)
    private val errorOverlay by bindView<OverlayErrorView>(R.id.error_overlay)
    private val successView by bindView<EdgeSuccessView>(R.id.edge_success)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    /**
     * Created with the controller rather than with the view; viewReady attaches it to the recycler
     * and reads its event streams.
     */
    private val adapter = B2bCartAdapter()

    override fun viewReady() {
        super.viewReady()
        topBar.run {
            // Edit mode lets the header show the select-all checkbox and the bag and delete
            // actions that feed the Input below.
            setIsEditMode(true)
        }
        adapter.setIsSelectable(true)

        // Bridges the results view's callback into a stream of the Int it reports; the emitter
        // never completes.
        val searchResults = Observable.create<Int> { emitter ->
            searchResultsView.setOnOptionSelected { emitter.onNext(it) }
        }
        // Carries select-all checkbox changes into the Input; as with any PublishSubject, values
        // sent before the view model subscribes are lost.
        val select = PublishSubject.create<Boolean>()
        topBar.setSelectAllCheckboxListener {
            select.onNext(it)
        }

        cartRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        cartRecyclerView.adapter = adapter

        // share() lets several subscribers in the view model reuse one upstream subscription to
        // the adapter's quantity events.
        val quantityUpdated = adapter.quantitiesUpdated().share()

        //STD UI Inputs
        val input = B2bOrderListDetailsViewModel.Input(
                viewStarted = Observable.just(Unit),
                editListClicked = editListButton.clicks(),
                startShoppingClicked = startShoppingButton.clicks(),
                searchBarInput = searchBar.getInputField().textChanges(),
                searchResultSelected = searchResults,
                selectAllItems = select,
                bagButtonClicked = topBar.actionPressed(),
                deleteButtonClicked = topBar.deletePressed(),
                selectedItems = adapter.selectedItems(),
                doneButtonPressed = topBar.donePressed(),
                searchBarClicked = searchBar.searchBarClicks(),
                addToBagPressed = addToBagButton.clicks(),
                quantitiesUpdated = quantityUpdated,
                bagItemClicked = adapter.itemClicked()
        )
        // A second subscription to the same text stream: for example, typing "a" shows the results
        // list and clearing to "" hides it again.
        input.searchBarInput.drive {
            if (it.isNotEmpty()) {
                searchResultsView.visibility = View.VISIBLE
            } else {
                searchResultsView.visibility = View.GONE
            }
        }.disposedBy(disposeBag)


        // The !! and cast throw if the bundle lacks the parameter or holds another type.
        val output = viewModelProvider.viewModel(args.getParcelable<Parcelable>("B2bOrderListDetailsParameter")!! as B2bOrderListDetailsParameter).transform(input, disposeBag)

        output.listName.drive {
            listNameTextView.text = it
        }.disposedBy(disposeBag)
        output.createdDateString.drive {
            createdDateTextView.text = it
        }.disposedBy(disposeBag)
        output.searchResults.drive {
            searchResultsView.setResults(it)
        }.disposedBy(disposeBag)
        // Only ever shows the overlay; the b2bItems, errors and addToBagSuccess handlers are what
        // hide it.
        output.isBusy.drive { isBusy ->
            if (isBusy) {
                busyOverlay.show()
            }
        }.disposedBy(disposeBag)
        // Unlike isBusy, this both shows and hides the overlay.
        output.busyDeleting.drive {
            busyOverlay.toggle(it)
        }.disposedBy(disposeBag)

        // An empty list only swaps which container is visible and skips updateList, so the adapter
        // keeps its previous rows behind the hidden cart.
        output.b2bItems.drive {
            busyOverlay.hide()
            if (it.isEmpty()) {
                emptyViewContainer.visibility = View.VISIBLE
                cartContainer.visibility = View.GONE
            } else {
                emptyViewContainer.visibility = View.GONE
                cartContainer.visibility = View.VISIBLE
                adapter.updateList(it)
            }
        }.disposedBy(disposeBag)
        // A null message falls back to the generic text.
        output.errors.drive {
            busyOverlay.hide()
            errorOverlay.show(it
                    ?: "An error has occured, please try again.")
        }.disposedBy(disposeBag)
        output.addToBagSuccess.drive {
            busyOverlay.hide()
            successView.show("Success! You have successfully added the selected items to your bag.")
        }.disposedBy(disposeBag)
        // The edge error is shown while disconnected and hidden once isConnected is true.
        output.connected.drive { isConnected ->
            connectionErrorView.toggle(!isConnected)
        }.disposedBy(disposeBag)
    }

    /**
     * A composite adapter with a single child, BagItemsCompositeAdapter, which does the actual row
     * rendering.
     */
    private class B2bCartAdapter : CompositeRecyclerAdapter() {
        private val itemsAdapter = BagItemsCompositeAdapter(this)

        init {
            // Registers the child adapter with the composite so its rows appear in the recycler.
            start(itemsAdapter)
        }

        fun updateList(bagItems: List<BagItemData>) {
            // Passes an empty second list and CouponState.None, so only the given bag items are
            // supplied to the child adapter.
            itemsAdapter.updateItems(bagItems, listOf(), CouponState.None)
        }

        fun setIsSelectable(isSelectable: Boolean) {
            itemsAdapter.setIsSelectable(isSelectable)
        }

        /**
         * These three pass the child adapter's event streams straight through for viewReady to put
         * into the Input.
         */
        fun selectedItems() = itemsAdapter.selectedItems()
        fun quantitiesUpdated() = itemsAdapter.quantityUpdated()
        fun itemClicked() = itemsAdapter.bagItemClicked()
    }

}
