/*
 * Shows search results for a term as a grid that loads more pages on scroll, with a
 * sort-and-filter sheet, error views and a no-results message. preRestoreState sets up the grid
 * and its layout behaviour; viewReady then turns view events into a
 * ProductSearchResultsViewModel.Input and binds each Output stream back to the views, all released
 * through disposeBag. The adapter's data feed is shared state: product pages are appended to it,
 * and both output.clear and a sort/filter selection reset it. Sort/filter choices pass through a
 * BufferObservable whose downstream goes to the view model before its upstream is connected,
 * because the sort-and-filter view binds to output.result, which exists only after transform.
 */
package app.mad.libs.mageclient.screens.product.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.extensions.components.insetClicks
import app.mad.libs.mageclient.extensions.components.okPressed
import app.mad.libs.mageclient.extensions.components.scrolledPastDataThreshold
import app.mad.libs.mageclient.extensions.components.searchBarClicks
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.ui.recycler.layout.NpaGridLayoutManager
import app.mad.libs.mageclient.framework.viewmodeladapter.BufferObservable
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.listing.card.ProductViewHolder
import app.mad.libs.mageclient.screens.product.listing.header.ItemCountHeaderViewHolder
import app.mad.libs.mageclient.screens.product.search.sortandfilter.SearchSortAndFilterView
import app.mad.libs.mageclient.shared.product.categoryproduct.ProductCategoryHeaderAdapter
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.recycler.grid.DynamicGridRecyclerView
import app.mad.libs.uicomponents.statusbar.StatusBarStub
import app.mad.libs.uicomponents.util.hideKeyboard

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import za.callelix.mrp.util.setVisibilityFromBoolean

class ProductSearchResultsViewController(bundle: Bundle) : ViewModelController(bundle) {

    // Set when the list is reset so the next paging event is skipped
    private var justCleared = false

    private val activityOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val searchStatusBarStub: StatusBarStub by bindView(R.id.search_status_bar_stub)
    private val searchBar: SearchToolBar by bindView(R.id.search_bar)

    private val searchAppBarLayout: AppBarLayout by bindView(R.id.search_app_bar_layout)
    private val searchRecycler: DynamicGridRecyclerView by bindView(R.id.search_recycler)
    private val searchAppBarCoordinatorLayout: CoordinatorLayout by bindView(
        R.id.search_app_bar_coordinator_layout
    )

    private val edgeError: EdgeErrorView by bindView(R.id.edge_error)
    private val searchErrorView: OverlayErrorView by bindView(R.id.product_listing_error_view)

    private val sortAndFilterView: SearchSortAndFilterView by bindView(R.id.search_sort_and_filter_view)
    private val noResultView : LinearLayout by bindView(R.id.no_result_view)
    private val noResultHeader : AppCompatTextView by bindView(R.id.no_result_header)

    @Inject protected lateinit var viewModel: ProductSearchResultsViewModel

    /**
     * Receives each ProductDetailParameter the adapter's click callback emits; viewReady pairs it
     * with a division to form the selectProduct input.
     */
    private val skuSelectedSubject = PublishSubject.create<ProductDetailParameter>()
    private val headerManager = ItemCountHeaderViewHolder.ItemCountHeaderManager()
    private val adapter = ProductCategoryHeaderAdapter(
        false,
        headerManager,
        ProductViewHolder.Builder(ProductViewHolder.Builder.CardType.SEARCH_RESULT)
    ) {
        skuSelectedSubject.onNext(it)
    }
    private var firstLoad = true

    /**
     * Packs the parameter into the bundle; viewReady reads it back under the key
     * "ProductSearchResultViewParam" and throws if it is absent.
     */
    constructor(param: ProductSearchResultViewParam) : this(bundleParam(param))

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        component: StoreComponent
    ): View {
        // Injection must run here, before viewReady uses viewModel, or the lateinit property
        // throws on first access.
        component.inject(this)
        return inflater.inflate(R.layout.product_search_results, container, false)
    }

    override fun preRestoreState(view: View) {
        super.preRestoreState(view)

        // The grid has 24 spans and each item's width comes from the adapter by view type: a type
        // returning 24 fills a row, while one returning 8 fits three cards per row.
        val manager = NpaGridLayoutManager(context, 24, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return adapter.getSpanForViewType(adapter.getItemViewType(position))
                }
            }
        }

        searchRecycler.layoutManager = manager
        searchRecycler.adapter = adapter

        // The cast requires the recycler's parent to be a CoordinatorLayout. ScrollingViewBehavior
        // places the list below the AppBarLayout and lets its scrolling move the bar.
        val params = searchRecycler.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = AppBarLayout.ScrollingViewBehavior()
        searchRecycler.layoutParams = params

        // Requests a new layout so the reassigned layout params take effect.
        searchRecycler.requestLayout()
    }

    override fun viewReady() {
        super.viewReady()

        // Dismisses the soft keyboard each time the view becomes ready.
        view?.let { viewNonNull -> hideKeyboard(viewNonNull) }
        if (firstLoad) {
            firstLoad = false
        }

        // Paging requests fire once the grid scrolls past a threshold of 10 items; the list's first
        // layout passes it before any page has come, and that event asks for nothing. The filter
        // drops exactly one event after a clear and resets the flag, so scrolling an emptied list
        // does not request another page of the old query.
        val pagedData = searchRecycler.scrolledPastDataThreshold(10)
            .mapIfNotNull { adapter.dataFeed().pagedData }
            .filter { if (!justCleared) { true } else { justCleared = false; false } }
            .map { it }

        searchBar.rightIconClickListener { sortAndFilterView.open() }

        // Picking a suggestion hides the keyboard and drops focus from the input field.
        searchBar.searchbarText.setSuggestionClickedListener{
            view?.let { view -> hideKeyboard(view) }
            searchBar.searchbarText.inputField().clearFocus()
        }

        val sortAndFilterSelected = BufferObservable<Pair<ProductSortItem?, List<ProductFilterItem>?>>()
        // doOnNext runs before the view model receives the selection, so the feed is emptied and
        // justCleared is set before any new results or paging event arrive.
        val filterOnClear = sortAndFilterSelected
            .downstream().doOnNext { justCleared = true; adapter.dataFeed().reset() }

        // The !! throws if the bundle has no parameter under this key.
        val parameter = args.getParcelable<ProductSearchResultViewParam>("ProductSearchResultViewParam")!!
        searchBar.searchbarText.inputField().setText(parameter.searchTerm)

        // Emits the starting term once, so the initial search runs without user input.
        val searchOnSuggestionChipClick = Observable.just(parameter).map { it.searchTerm }

        // Falls back to Division.Apparel when this controller has no division.
        val selectProduct = skuSelectedSubject.map { Pair(it, this.division ?: Division.Apparel) }

        // Arguments are positional and must follow the order of the Input constructor's
        // parameters.
        val input = ProductSearchResultsViewModel.Input(
            Observable.just(isFresh()),
            searchOnSuggestionChipClick,
            selectProduct,
            filterOnClear,
            pagedData,
            searchBar.searchBarClicks(),
            searchBar.insetClicks(),
            searchErrorView.okPressed()
        )
        val output = viewModel.transform(input, disposeBag)

        activityOverlay.bindInActivity(output.activity, disposeBag)

        // Hides a stale no-results message whenever loading starts; a false value leaves
        // visibility unchanged.
        output.activity.drive {
            if (it) { noResultView.visibility = View.GONE }
        }.disposedBy(disposeBag)

        // Visibility follows each emitted page alone: for the term shoes, an empty page shows "No
        // Results for "shoes"", and without a parameter it shows "No Results for your search
        // term".
        output.products.drive {
            if (it.isEmpty()) {
                val term = args.getParcelable<ProductSearchResultViewParam>("ProductSearchResultViewParam")
                    ?.searchTerm?.let { term -> "\"$term\"" } ?: "your search term"
                noResultHeader.text =
                    "No Results for $term"
            }
            searchRecycler.setVisibilityFromBoolean(it.isNotEmpty())
            noResultView.setVisibilityFromBoolean(it.isEmpty())
            adapter.dataFeed().addData(it, 1)
        }.disposedBy(disposeBag)

        // Unlike the sort/filter path, this reset does not set justCleared, so the next paging
        // event still goes through.
        output.clear.drive {
            adapter.dataFeed().reset()
        }.disposedBy(disposeBag)
        // Marks the adapter busy while a further page is loading.
        output.pagingActivity.drive { adapter.busy = it }.disposedBy(disposeBag)

        // Hides the loading overlay first so that it does not cover the error view.
        output.error.drive {
            activityOverlay.hide()
            searchErrorView.show(it)
        }.disposedBy(disposeBag)

        // Connected last because the sort-and-filter view's input needs output.result from
        // transform.
        sortAndFilterSelected.upstream(
            sortAndFilterView.bind(SearchSortAndFilterView.ViewInput(output.result), disposeBag).sortAndFiltersSelected,
            disposeBag
        )
    }
}
