/*
 * Runs a product listing screen: a 24-span grid of product cards under an item count header, plus
 * a sliding category selector, a sort and filter panel, loading and error overlays, and a
 * back-to-top button. preRestoreState sets up the grid and restores kept panel state before saved
 * state is applied. viewReady then builds the view model Input from clicks, scroll thresholds,
 * category picks and sort and filter choices, and binds each Output stream to a view, tying
 * subscriptions to disposeBag. The adapter's data feed is shared state: pages are appended to it,
 * sort and filter changes reset it, and the justCleared flag drops one paging request after each
 * reset.
 */
package app.mad.libs.mageclient.screens.product.listing

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.extensions.components.okPressed
import app.mad.libs.mageclient.extensions.components.scrolledPastDataThreshold
import app.mad.libs.mageclient.extensions.components.searchBarClicks
import app.mad.libs.mageclient.extensions.components.helpIconClicks
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.ui.recycler.layout.NpaGridLayoutManager
import app.mad.libs.mageclient.framework.viewmodeladapter.BufferObservable
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.listing.card.ProductViewHolder
import app.mad.libs.mageclient.screens.product.listing.categoryselector.ProductListingCategorySelectorView
import app.mad.libs.mageclient.screens.product.listing.categoryselector.data.ProductListingCategory
import app.mad.libs.mageclient.screens.product.listing.header.ItemCountHeaderViewHolder
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterView
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.product.categoryproduct.ProductCategoryHeaderAdapter
import app.mad.libs.mageclient.shared.product.data.PagedData
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.hide.SlideContainer
import app.mad.libs.uicomponents.recycler.grid.DynamicGridRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ProductListingViewController : ViewModelController {

    override var translucentTopBar = true

    /**
     * Set by component.inject in inflateView, which must run before viewReady asks it for the view
     * model.
     */
    @Inject protected lateinit var viewModelProvider: ProductListingViewModel.ProductListingViewModelProvider

    // views

    private val sortAndFilterView: ProductListingSortAndFilterView by bindView(R.id.plp_sort_and_filter_view)
    private val productListingErrorView: OverlayErrorView by bindView(R.id.product_listing_error_view)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val appSearchBar: SearchToolBar by bindView(R.id.plp_search_bar)
    private val productActivityOverlay: ActivityOverlay by bindView(R.id.product_activity_overlay)
    private val parentCategoryActivityOverlay: ActivityOverlay by bindView(R.id.plp_category_selector_overlay)
    private val productListingRecycler: DynamicGridRecyclerView by bindView(R.id.product_listing_recycler)
    private val appBarLayout: AppBarLayout by bindView(R.id.plp_app_bar_layout)
    private val categorySelectorSlideContainer: SlideContainer by bindView(R.id.plp_category_selector_slide_container)
    private val categorySelectorView: ProductListingCategorySelectorView by bindView(R.id.plp_category_selector_view)
    private val emptyView: LinearLayout by bindView(R.id.empty_category_view)
    private val noStockBackButton: StandardButton by bindView(R.id.no_stock_back_button)
    private val backToTopFab: Button by bindView(R.id.back_to_top_fab)

    // state
    private var siblingCategories: List<ProductListingCategory> = emptyList()
    /**
     * Receives the sku parameter of each card tapped in the adapter and goes into the view model
     * Input as the selection stream.
     */
    private val skuSelectedSubject = PublishSubject.create<ProductDetailParameter>()
    /**
     * Shared by the adapter and this controller: viewReady writes item count, banner content,
     * division and category name into it, and its click listener opens the category selector.
     */
    private val headerManager = ItemCountHeaderViewHolder.ItemCountHeaderManager()
    private val adapter = ProductCategoryHeaderAdapter(true, headerManager,
            ProductViewHolder.Builder(ProductViewHolder.Builder.CardType.PLP)) { sku -> skuSelectedSubject.onNext(sku) }

    /**
     * Layout manager state read back from the saved bundle in onRestoreViewState.
     */
    private var scrollState: Parcelable? = null
    /**
     * Set when a sort or filter choice resets the feed. The dataRequest filter lets the next
     * threshold event through only if the flag is false, and clears the flag each time. Example: a
     * filter is applied, so the feed resets and the flag becomes true. The next threshold event is
     * dropped and the flag goes false, and the following event is sent.
     */
    private var justCleared: Boolean = false
    /**
     * Kept in the controller rather than the bundle: captured in onSaveViewState and handed to the
     * new sort and filter view in preRestoreState.
     */
    private var filterViewState: ProductListingSortAndFilterView.ViewState? = null
    /**
     * Last value from output.filterIsActive, reapplied to the search bar in preRestoreState so a
     * recreated view shows it before new output arrives.
     */
    private var filterIsActive = false

    companion object {
        /**
         * Bundle key for the grid layout manager's saved scroll state.
         */
        private const val PRODUCT_LISTING_SCROLL_STATE = "PRODUCT_LISTING_SCROLL_STATE"
        private const val PRODUCT_LISTING_APP_BAR_STATE = "PRODUCT_LISTING_APP_BAR_STATE"
        private const val PRODUCT_LISTING_APP_BAR_BEHAVIOUR = "PRODUCT_LISTING_APP_BAR_BEHAVIOUR"
    }

    /**
     * viewReady expects args to hold this parameter under the key ProductListingParameter and
     * fails on a null assertion otherwise.
     */
    constructor(param: ProductListingParameter) : this(bundleParam(param))

    constructor(args: Bundle) : super(args)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection comes first so viewModelProvider is set before viewReady uses it.
        component.inject(this)

        // inflate view
        return inflater.inflate(R.layout.product_listing, container, false)
    }

    override fun preRestoreState(view: View) {
        super.preRestoreState(view)

        // Rows have 24 spans. Each position's width in spans comes from the adapter's span for its
        // view type, so headers and cards can take different widths.
        val gridLayoutManager = NpaGridLayoutManager(context, 24, RecyclerView.VERTICAL, false)
        productListingRecycler.layoutManager = gridLayoutManager
        productListingRecycler.adapter = adapter
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                return adapter.getSpanForViewType(viewType)
            }
        }

        // Restores sort and filter selections kept from the previous view before viewReady binds
        // the panel.
        filterViewState?.let(sortAndFilterView::restoreViewState)

        updateSearchBarFilterState(filterIsActive)

        val params = productListingRecycler.layoutParams as CoordinatorLayout.LayoutParams
        // ScrollingViewBehavior places the list below the app bar in the CoordinatorLayout and
        // lets list scrolling move the app bar.
        params.behavior = AppBarLayout.ScrollingViewBehavior()
        productListingRecycler.layoutParams = params
        productListingRecycler.requestLayout()

        productListingRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // During a scroll the button stays hidden. It shows only when the list is idle and
                // can still scroll up, that is, when it is away from the top.
                backToTopFab.visibility = if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // At the top the button hides whatever the scroll state is. Away from the top it
                // reappears once scrolling settles.
                if (!recyclerView.canScrollVertically(-1)) {// detect when we are back at the first element
                    backToTopFab.visibility = View.GONE
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    backToTopFab.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun viewReady() {
        super.viewReady()

        // HELP:
        appSearchBar.showHelpIcon()

        //Scroll back to top logic
        backToTopFab.clicks().drive { productListingRecycler.smoothScrollToPosition(0) }.disposedBy(disposeBag)
        // With no items yet the sort and filter icon is hidden; output.products shows it again
        // when a non-empty page arrives.
        if (adapter.itemCount == 0) {
            appSearchBar.hideRightIcon()
        }
        // The back-to-top button is hidden while the sort and filter panel opens.
        appSearchBar.rightIconClickListener {
            backToTopFab.visibility = View.GONE
            sortAndFilterView.open()
        }

        // Tapping the count header slides the category selector in.
        headerManager.onClickListener {
            categorySelectorSlideContainer.show(false)
        }

        // The list's first layout passes the threshold before any page has come: no page to
        // follow yet, so that event asks for nothing.
        val dataRequest: Observable<PagedData<Category.CategoryProduct>> = productListingRecycler
                .scrolledPastDataThreshold(10)
                .mapIfNotNull { adapter.dataFeed().pagedData }
                .filter {
                    // Reads then clears the flag, so only one event is dropped per reset.
                    val ret = !justCleared
                    justCleared = false
                    ret
                }

        // Picking the already selected category sends nothing. Other picks reach the view model as
        // name and id.
        val categorySelected = categorySelectorView.categorySelected()
                .filter { !it.isSelected }
                .map { ProductListingData.CategoryInfo(it.name, it.id) }

        // On a recreated view, the selector is refilled from the kept sibling list before
        // parentCategory output arrives.
        if (!isFresh()) {
            categorySelectorView.updateCategories(siblingCategories)
        }

        // The downstream must exist now to go into Input. The sort and filter view is bound later,
        // and its selections are connected through upstream. share gives the source one
        // subscription.
        val sortAndFilterPublisher = BufferObservable<Pair<ProductSortItem?, List<ProductFilterItem>?>>()
        val sortAndFilterData = sortAndFilterPublisher.downstream().share()

        val sortedAndFiltered = sortAndFilterData
                .doOnNext {
                    Timber.e("Resetting data feed as filters are updated.")
                    justCleared = true
                    adapter.dataFeed().reset()
                }
                .map { ProductListingData.CurrentSortAndFilter(it.first, it.second) }

        // The arguments are positional, so their order must match Input's constructor. context and
        // division are force-unwrapped here, so both must be set when viewReady runs.
        val input = ProductListingViewModel.Input(
                Observable.just(isFresh()),
                dataRequest,
                skuSelectedSubject.share(),
                sortedAndFiltered,
                productListingErrorView.okPressed(),
                categorySelected,
                noStockBackButton.clicks(),
                appSearchBar.searchBarClicks(),
                appSearchBar.helpIconClicks().map {
                    // Help clicks become a content URL for the division, which defaults to Apparel
                    // when unset.
                    ContentURLBuilder.urlForContent(context!!, getHelpCmsContent(division ?: Division.Apparel))
                },
                context!!,
                division!!
        )

        // The parameter is read from args and cast. transform receives disposeBag for the
        // subscriptions it makes.
        val output = viewModelProvider
                .viewModel(args.getParcelable<Parcelable>("ProductListingParameter")!! as ProductListingParameter)
                .transform(input, disposeBag)


        // Loading hides the error overlay and an error hides the loading overlay, so whichever of
        // the two came last stays visible.
        output.activity.drive { show ->
            if (show) {
                productActivityOverlay.show()
                productListingErrorView.hide()
            } else {
                productActivityOverlay.hide()
            }
        }.disposedBy(disposeBag)

        parentCategoryActivityOverlay.bindInActivity(output.parentCategoryActivity, disposeBag)

        output.error.drive { error ->
            productActivityOverlay.hide()
            productListingErrorView.show(error)
        }.disposedBy(disposeBag)

        // Shows a connection banner while offline and hides it once connected again.
        output.connected.drive { show ->
            if (!show) {
                connectionErrorView.show("Please check your internet connection and try again.")
            } else {
                connectionErrorView.hide()
            }
        }.disposedBy(disposeBag)

        output.itemCount.drive { headerManager.itemCount = it }.disposedBy(disposeBag)
        output.topBannerContent.drive { contentCmsData ->
            headerManager.division = division ?: Division.Apparel
            headerManager.content = contentCmsData
        }.disposedBy(disposeBag)

        // Each page is appended to the feed and then reported as a content-view event. Each
        // product becomes one Contents entry with quantity 1, and the list is encoded as JSON with
        // a fixed currency code. An empty page shows the empty view and hides the sort and filter
        // icon; a non-empty page reverses both.
        output.products.drive {
            adapter.dataFeed().addData(it)
            val products: List<Contents> = it.listIn.map { product ->
                Contents(
                        product.price.simplePrice.asMetaDouble(),
                        1,
                        product.sku,
                        product.name,
                        product.brand,
                        division.toString()
                )
            }

            val metaBundle = Bundle().apply {
                putString("fb_content_type", division.toString())
                putString("fb_content", Gson().toJson(products))
                putString("fb_currency", "ZAR")
            }

            logMetaEvent("fb_mobile_content_view", metaBundle)

            if (it.isEmpty()) {
                emptyView.visibility = View.VISIBLE
                appSearchBar.hideRightIcon()
            } else {
                emptyView.visibility = View.GONE
                appSearchBar.showRightIcon()
            }
        }.disposedBy(disposeBag)

        // New ratings go to the adapter for the cards it shows.
        output.allRatings.drive { adapter.updateRatings(it) }.disposedBy(disposeBag)

        // Blank names are ignored, so the title and header keep their last value.
        output.categoryName.drive {
            if (it.isNotBlank()) {
                appSearchBar.setHint("Search")
                categorySelectorSlideContainer.setTitleText(it)
                headerManager.categoryName = it
            }
        }.disposedBy(disposeBag)

        // The panel is driven by the view model's current category. Its returned selections are
        // connected just below.
        val sortAndFilter = sortAndFilterView.bind(
                ProductListingSortAndFilterView.ViewInput(output.currentCategory), disposeBag)

        //Listen for changes on the sort & filter
        sortAndFilterPublisher.upstream(sortAndFilter.sortAndFiltersSelected, disposeBag)

        // The value is stored so preRestoreState can reapply it to a recreated view.
        output.filterIsActive.drive {
            filterIsActive = it
            updateSearchBarFilterState(it)
        }.disposedBy(disposeBag)

        // Rebuilds the selector from the parent's children and marks the child whose id equals
        // parentInfo.id as selected. Example: children with ids 5, 7 and 9 and a parentInfo.id of
        // 7 give selected flags false, true, false. The list is kept for recreation.
        output.parentCategory.drive { parentInfo ->
            categorySelectorSlideContainer.setTitleText(parentInfo.category.name)
            siblingCategories = parentInfo.category.children.map { child ->
                ProductListingCategory(child.id, child.name, child.productCount, child.id == parentInfo.id)
            }
            categorySelectorView.updateCategories(siblingCategories)
        }.disposedBy(disposeBag)

        // The adapter is told when a page load is in progress.
        output.pagingActivity.drive { adapter.busy = it }.disposedBy(disposeBag)
    }

    private fun updateSearchBarFilterState(filtersActive: Boolean) {
        appSearchBar.setFilterState(filtersActive)
    }

    /**
     * Scroll position goes into the bundle. Sort and filter state stays in the field and is
     * captured before super saves.
     */
    override fun onSaveViewState(view: View, outState: Bundle) {
        productListingRecycler.layoutManager?.onSaveInstanceState()?.let { outState.putParcelable(PRODUCT_LISTING_SCROLL_STATE, it) }
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior

        // keep the sort & filter state for when the view is recreated
        filterViewState = sortAndFilterView.viewState()
        super.onSaveViewState(view, outState)
    }

    /**
     * Restored after super runs, through the layout manager that preRestoreState installed.
     */
    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        scrollState = savedViewState.getParcelable(PRODUCT_LISTING_SCROLL_STATE)
        productListingRecycler.layoutManager?.onRestoreInstanceState(scrollState)
    }

    /**
     * Back closes an open sort and filter panel and consumes the press; otherwise the default
     * handling runs.
     */
    override fun handleBack(): Boolean {
        if (sortAndFilterView.shown) {
            sortAndFilterView.close()
            return true
        }

        return super.handleBack()
    }
}
