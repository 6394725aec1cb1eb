/*
 * Runs a product search screen that keeps one result adapter and one view model per supported
 * division, with Money excluded, and switches between them with tabs. Order matters: inflateView
 * builds the division list and adapters, preRestoreState picks the active adapter, and viewReady
 * builds the tabs and wires each division's view model to the shared search text. setActiveAdapter
 * keeps the recycler's adapter, selectedDivision and the companion's mostRecentDivision in step.
 * Each batch of search content a view model emits is shown in its adapter and logged as a Meta
 * search event.
 */
package app.mad.libs.mageclient.screens.product.search.root

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.extensions.components.insetClicks
import app.mad.libs.mageclient.extensions.components.getFocusAndShowKeyboard
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.listing.header.ItemCountHeaderViewHolder
import app.mad.libs.mageclient.screens.product.search.root.adapter.ProductSearchRootAdapter
import app.mad.libs.mageclient.shared.division.SelectedDivision
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.statusbar.StatusBarStub
import app.mad.libs.uicomponents.util.hideKeyboard

import com.facebook.appevents.AppEventsConstants
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProductSearchRootViewController : ViewModelController() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this controller and
         * outlives any single screen; setActiveAdapter writes it each time the active division
         * changes.
         */
        private var mostRecentDivision: Division? = null
    }

    private val activityOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val searchStatusBarStub: StatusBarStub by bindView(R.id.search_status_bar_stub)
    private val searchBar: SearchToolBar by bindView(R.id.search_bar)
    private val searchAppBarLayout: AppBarLayout by bindView(R.id.search_app_bar_layout)
    private val searchRecycler: RecyclerView by bindView(R.id.search_recycler)
    private val searchAppBarCoordinatorLayout: CoordinatorLayout by bindView(R.id.search_app_bar_coordinator_layout)
    private val edgeError: EdgeErrorView by bindView(R.id.edge_error)
    private val productListingErrorView: OverlayErrorView by bindView(R.id.product_listing_error_view)
    private val tabLayout: TabLayout by bindView(R.id.tab_layout)

    /**
     * One adapter per division, built once per controller so a re-inflated view reuses the same
     * adapters and their content.
     */
    private var adapters: Map<Division, ProductSearchRootAdapter>? = null
    private var justCleared = false
    private var selectedDivision: Division? = null

    private val skuSelectedSubject = PublishSubject.create<ProductDetailParameter>()
    private val headerManager = ItemCountHeaderViewHolder.ItemCountHeaderManager()
    private var supportedDivisions: List<Division>? = null
    /**
     * Lets the keyboard pop up only on this instance's first viewReady, not each time the view is
     * rebuilt.
     */
    private var firstLoad = true
    /**
     * Latest search-bar text; read when building the analytics event, since the content stream
     * does not carry the term.
     */
    private var searchedTerm = ""

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        val context = container.context
        // Needs the container's context, so it runs before injection and before any view is
        // created.
        setupDivisions(context)
        component.inject(this)
        return inflater.inflate(R.layout.product_search_root, container, false)
    }

    private fun setupDivisions(context: Context) {
        // Skips rebuilding once both exist, so adapters survive view re-inflation.
        if (supportedDivisions == null || adapters == null) {
            // The order of this list fixes tab order and is what tab positions index into.
            supportedDivisions = CurrentDivisionsProvider(context).divisions().filter { it !is Division.Money }
            // Converting pairs to a map keys adapters by division; a division listed twice would
            // keep only its last adapter.
            adapters = supportedDivisions
                    ?.map { it to ProductSearchRootAdapter(it) }
                    ?.toMap()
        }
    }

    override fun preRestoreState(view: View) {
        super.preRestoreState(view)
        val gridLayoutManager = LinearLayoutManager(checkNotNull(context), LinearLayoutManager.VERTICAL, false)
        searchRecycler.layoutManager = gridLayoutManager
        // Falls back from the in-memory choice to the persisted SelectedDivision, then to the
        // first supported division; an empty supportedDivisions makes first() throw, so at least
        // one non-Money division is required.
        val restoredDivision = selectedDivision ?: SelectedDivision.get(view.context, supportedDivisions) ?: supportedDivisions?.first()
        restoredDivision?.let {
            adapters?.get(it)?.let { adapter -> setActiveAdapter(it, adapter) }
        }
        // Giving the recycler ScrollingViewBehavior makes the coordinator place it below the app
        // bar and scroll them together; requestLayout applies the changed params.
        val lp = searchRecycler.layoutParams as CoordinatorLayout.LayoutParams
        lp.behavior = AppBarLayout.ScrollingViewBehavior()
        searchRecycler.layoutParams = lp
        searchRecycler.requestLayout()
    }

    private fun setActiveAdapter(division: Division, adapter: ProductSearchRootAdapter) {
        searchRecycler.adapter = adapter
        selectedDivision = division
        mostRecentDivision = division
    }

    override fun viewReady() {
        super.viewReady()
        searchBar.hideRightIcon()
        // Tabs are added and preselected before the listener is attached, so this initial
        // selection neither swaps adapters nor writes SelectedDivision.
        createTabs()
        // With a single division there is nothing to switch between, so the tab bar is hidden.
        if (tabLayout.getTabCount() == 1) {
            tabLayout.visibility = View.GONE
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position is used as an index into supportedDivisions, which holds
                // because createTabs adds tabs in that list's order.
                val selectedIndex = tabLayout.getSelectedTabPosition()
                supportedDivisions?.get(selectedIndex)?.let { division ->
                    adapters?.get(division)?.let {
                        setActiveAdapter(division, it)
                    }
                    // Persisting the choice lets the next preRestoreState and createTabs start on
                    // this division.
                    SelectedDivision.update(context, division)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        searchBar.searchbarText.inputField().setImeOptions(EditorInfo.IME_ACTION_DONE)

        if (firstLoad) {
            searchBar.searchbarText.inputField().getFocusAndShowKeyboard()
            firstLoad = false
        }
        // Choosing a suggestion hides the keyboard and drops focus so the results are visible.
        searchBar.searchbarText.setSuggestionClickedListener {
            view?.hideKeyboard()
            searchBar.searchbarText.inputField().clearFocus()
        }

        // Shared so every division's view model and the term subscriptions below read one stream
        // of text changes.
        val term = searchBar.getInputField().textChanges().map { it.toString() }.share()

        // Every division is wired, not just the visible tab, so each adapter receives the same
        // term and its own results.
        adapters?.forEach { (supportedDivision, adapter) ->
            val selectedSubject = adapter.skuSelected().map { supportedDivision to it }
            val searchTermSelected = adapter.searchTermSelected()
            val categorySelected = adapter.categorySelected()
            val storeSelected = adapter.storeSelected()
                .doOnNext { searchRecycler.hideKeyboard() }

            // isFresh() is read once, here, when wiring happens.
            val initialLoad = Observable.just(isFresh())
            val reselection = searchBar.insetClicks()

            val output = ProductSearchRootViewModelProvider.viewModel(context = checkNotNull(context), division = supportedDivision)
                    .transform(ProductSearchRootViewModel.Input(
                            freshView = initialLoad,
                            searchTerm = term,
                            skuSelected = selectedSubject,
                            categorySelected = categorySelected,
                            storeSelected = storeSelected,
                            searchTermSelected = searchTermSelected,
                            visualSearchPressed = reselection
                    ), disposeBag)

            // Runs once per division, so searchedTerm is set to the same text several times per
            // keystroke.
            term.drive {
                searchedTerm = it
                adapter.updateSearchTerm(it)
            }.disposedBy(disposeBag)
            output.clear.drive {
            }.disposedBy(disposeBag)

            // Each emission builds one Contents entry per product, with quantity fixed at 1 and
            // the simple price as the price, for the analytics payload.
            output.searchContent.drive { searchContent ->
                val product = searchContent.products.map { it ->
                    Contents(
                            content_id = it.sku,
                            quantity = 1,
                            content_name = it.name,
                            price = it.price.simplePrice.asMetaDouble(),
                            brand = it.brand,
                            // the controller's current division, not the one of this adapter
                            content_category = "${division}"
                    )
                }
                val params = Bundle()
                // Content type is the first category's name, or null when the result has no
                // categories.
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, searchContent.category.firstOrNull()
                        ?.categoryName)
                params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchedTerm)
                // Success is a flag: 1 when at least one product came back, 0 for an empty result.
                params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (searchContent.products.isNotEmpty()) 1 else 0)
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, Gson().toJson(product))
                // Any division's view model emitting logs its own event, so one term can log
                // several searches.
                logMetaEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params)

                // The adapter is updated after logging, with the same content object.
                adapter.updateContent(searchContent)
            }.disposedBy(disposeBag)
            output.storesResults.drive { adapter.updateStores(it) }.disposedBy(disposeBag)
            // The overlay is bound to each division's activity stream in turn.
            activityOverlay.bindInActivity(output.activity, disposeBag)
            output.activity.drive { }.disposedBy(disposeBag)
        }
    }

    /**
     * Labels each tab with the division's toString and selects the in-memory or persisted
     * division; if neither is set, whichever tab TabLayout selected while adding stays selected.
     */
    private fun createTabs() {
        val tabs = supportedDivisions
                ?.map { division -> division to tabLayout.newTab().apply { text = division.toString() } }
        tabs?.forEach { tabLayout.addTab(it.second) }
        val activeDivision = selectedDivision ?: SelectedDivision.get(context, supportedDivisions)
        activeDivision?.let { tabLayout.selectTab(tabs?.toMap()?.get(it)) }
    }

}
