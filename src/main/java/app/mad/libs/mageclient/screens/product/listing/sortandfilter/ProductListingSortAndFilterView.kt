/*
 * Links the shared sort-and-filter view base to the product listing view model, with a Category as
 * the result type. buildInput merges the base's clear, apply, reset, filter and sort streams with
 * the category stream into the view model's Input. transform hands that Input to the injected view
 * model, and buildOutput wraps the chosen sort and filters for callers. The last category seen is
 * kept so it can be saved and restored with the adapter through ViewState.
 */
package app.mad.libs.mageclient.screens.product.listing.sortandfilter

import android.content.Context
import android.util.AttributeSet

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.passWhenNotNull
import app.mad.libs.mageclient.shared.product.sortandfilter.SortAndFilterAdapter
import app.mad.libs.mageclient.shared.product.sortandfilter.SortAndFilterView
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem

import io.reactivex.Observable

import javax.inject.Inject

import kotlin.Pair
import kotlin.Unit

class ProductListingSortAndFilterView(context: Context, attrs: AttributeSet?) :
    SortAndFilterView<
            Category,
            ProductListingSortAndFilterView.ViewInput,
            ProductListingSortAndFilterView.ViewOutput,
            ProductListingSortAndFilterViewModel.Input,
            ProductListingSortAndFilterViewModel.Output,
            ProductListingSortAndFilterView.ViewState>
        (context, attrs) {

    /**
     * Set during init, so it is ready before transform is called; reading it earlier throws, as
     * with any unset lateinit.
     */
    @Inject
    lateinit var viewModel: ProductListingSortAndFilterViewModel

    /**
     * Updated by the result stream built in buildInput and restored from ViewState.
     */
    private var currentCat: Category? = null

    data class ViewInput(val category: Observable<Category>)
    data class ViewOutput(val sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>)
    data class ViewState(val adapter: SortAndFilterAdapter, val currentCategory: Category?)

    /**
     * Injection runs at construction, ahead of any buildInput or transform call.
     */
    init {
        DaggerProvider.get(this).inject(this)
    }

    override fun viewState(): ProductListingSortAndFilterView.ViewState {
        return ViewState(adapter, currentCat)
    }

    /**
     * The category is restored first, so the next buildInput replays it; the saved adapter is
     * assigned before setupAdapter, so setup works on it and not on the old one.
     */
    override fun restoreViewState(viewState: ProductListingSortAndFilterView.ViewState) {
        currentCat = viewState.currentCategory
        adapter = viewState.adapter
        setupAdapter()
    }

    /**
     * The incoming category stream is passed on unchanged as the result stream.
     */
    override fun resultStream(input: ViewInput): Observable<Category> = input.category

    override fun buildInput(
            clear: Observable<Unit>,
            currentResult: Observable<Category>,
            applyFilters: Observable<Unit>): ProductListingSortAndFilterViewModel.Input {

        val resetSubject: Observable<Unit> = resetSubject
        // This local copy fixes the value replayed to the one held now; later updates from
        // doOnNext do not change what this stream replays.
        val currentCat = currentCat
        // Replays the remembered category (if any) ahead of new results and remembers each new one
        val currentResult = Observable.merge(
                Observable.just(Nullable<Category>(currentCat)).passWhenNotNull(),
                currentResult)
                .doOnNext { this.currentCat = it }
        val filterSelectedSubject = filterSelected()
        val sortSelectedSubject = sortsSelected()

        return ProductListingSortAndFilterViewModel.Input(
                clear,
                resetSubject,
                currentResult,
                filterSelectedSubject,
                sortSelectedSubject,
                applyFilters
        )
    }

    override fun buildOutput(sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>): ProductListingSortAndFilterView.ViewOutput {
        return ViewOutput(sortAndFiltersSelected)
    }

    /**
     * Delegates straight to the view model.
     */
    override fun transform(input: ProductListingSortAndFilterViewModel.Input, disposeBag: DisposeBag): ProductListingSortAndFilterViewModel.Output {
        return viewModel.transform(input, disposeBag)
    }
}
