/*
 * Adapts the shared sort-and-filter panel to search results by supplying the hooks its
 * SortAndFilterView base declares. Search results come in through ViewInput and pass through
 * unchanged as the result stream. The base's clear and apply signals, the reset subject and the
 * current filter and sort choices are packed into the view model's Input. The view model's
 * transform turns that Input into output, and the chosen sorts and filters are wrapped in
 * ViewOutput.
 */
package app.mad.libs.mageclient.screens.product.search.sortandfilter

import android.content.Context
import android.util.AttributeSet

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.extensions.entity.PagedSearchResult
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.shared.product.sortandfilter.SortAndFilterAdapter
import app.mad.libs.mageclient.shared.product.sortandfilter.SortAndFilterView
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem

import io.reactivex.Observable

import javax.inject.Inject

import kotlin.Pair

class SearchSortAndFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        SortAndFilterView<PagedSearchResult,
                SearchSortAndFilterView.ViewInput,
                SearchSortAndFilterView.ViewOutput,
                SearchSortAndFilterViewModel.Input,
                SearchSortAndFilterViewModel.Output,
                SearchSortAndFilterView.ViewState>(context, attrs) {

    data class ViewInput(val searchResult: Observable<PagedSearchResult>)

    data class ViewOutput(val sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>)

    data class ViewState(val adapter: SortAndFilterAdapter, val currentCategory: Category?)

    // View state
    private var currentCat: Category? = null

    @Inject
    lateinit var viewModel: SearchSortAndFilterViewModel

    init {
        // Runs at construction so the lateinit viewModel is set before transform reads it;
        // otherwise that read throws UninitializedPropertyAccessException.
        DaggerProvider.get(this).inject(this)
    }

    override fun createAdapter(): SortAndFilterAdapter = SortAndFilterAdapter(true)

    override fun viewState() = ViewState(adapter, currentCat)

    override fun restoreViewState(viewState: ViewState) {
        currentCat = viewState.currentCategory
        // The saved adapter replaces the current one before setupAdapter runs, so setup works on
        // the restored instance.
        adapter = viewState.adapter
        setupAdapter()
    }

    override fun resultStream(input: ViewInput): Observable<PagedSearchResult> =
            input.searchResult

    override fun buildInput(
            clear: Observable<Unit>,
            currentResult: Observable<PagedSearchResult>,
            applyFilters: Observable<Unit>
    ): SearchSortAndFilterViewModel.Input {
        // Arguments are positional, so their order must follow the Input constructor; the filter
        // and sort streams are fetched anew on each call.
        return SearchSortAndFilterViewModel.Input(clear, resetSubject, currentResult, filterSelected(), sortsSelected(), applyFilters)
    }

    override fun buildOutput(
            sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>
    ) = ViewOutput(sortAndFiltersSelected)

    override fun transform(
            input: SearchSortAndFilterViewModel.Input,
            disposeBag: DisposeBag
    ) = viewModel.transform(input, disposeBag)
}
