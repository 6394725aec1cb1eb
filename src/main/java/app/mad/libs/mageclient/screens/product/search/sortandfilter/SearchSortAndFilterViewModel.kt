/*
 * Derives the search screen's sort, filter and price options and item count from the current
 * search result, and re-queries the search use case when filters change or are cleared. The filter
 * and sort selections are combined into one pair, and each filter update or clear is joined with
 * the current search term to start a sort-and-filter request. That request's response feeds back
 * into the options, the price data and the item count. A loading subject is set while a request is
 * in flight. The apply button emits the latest selection pair.
 */
package app.mad.libs.mageclient.screens.product.search.sortandfilter

import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.SearchUseCase
import app.mad.libs.mageclient.extensions.entity.PagedSearchResult
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.passWhenNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.shared.product.sortandfilter.SortAndFilterHelper
import app.mad.libs.mageclient.shared.product.sortandfilter.SortAndFilterView
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterGroup
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductPriceData
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class SearchSortAndFilterViewModel @Inject constructor() : ViewModel<SearchSortAndFilterViewModel.Input, SearchSortAndFilterViewModel.Output> {

    data class Input(
            val clear: Observable<Unit>,
            val reset: Observable<Unit>,
            val currentResult: Observable<PagedSearchResult>,
            val filtersUpdated: Observable<List<ProductFilterItem>>,
            val sortUpdated: Observable<ProductSortItem>,
            val applyButtonPressed: Observable<Unit>
    ) : SortAndFilterView.ViewModelInput

    data class Output(
            override val sortOptions: Observable<List<ProductSortItem>>,
            override val filterOptions: Observable<List<ProductFilterGroup>>,
            override val productPriceData: Observable<ProductPriceData>,
            override val currentItemCount: Observable<Int>,
            override val canClear: Observable<Boolean>,
            override val activity: Observable<Boolean>,
            override val sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>
    ) : SortAndFilterView.ViewModelOutput

    /**
     * These are lateinit field injections, so transform must run only after injection; otherwise
     * reading them throws.
     */
    @Inject
    protected lateinit var searchUseCase: SearchUseCase
    @Inject
    protected lateinit var division: Division

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // Seeded with false so activity emits "not loading" before any request starts.
        val isLoadingRelay = BehaviorSubject.create<Boolean>().apply { onNext(false) }
        // Shared so that the several streams built from each input subscribe to the input once.
        val reset = input.reset.share()
        val clear = input.clear.share()
        val filtersUpdated = input.filtersUpdated.share()
        val sortUpdated = input.sortUpdated.share()
        val externalSortOptions = input.currentResult.mapIfNotNull { it.searchResult.sortFilterSet?.sortOrders }
        val externalFilterOptions = input.currentResult.mapIfNotNull { it.searchResult.sortFilterSet?.filterGroups }
        // With no sort-filter set, an empty label and a 0 to 0 range stand in, so price output
        // still emits.
        val externalPriceRange = input.currentResult.mapIfNotNull { it ->
            it.searchResult.sortFilterSet?.let { SortAndFilterHelper.buildPriceData(it) } ?: ProductPriceData("", 0f, 0f, null, null)
        }
        // A reset is paired with the latest externally supplied options to restore them.
        val sortOptionsOnReset = reset.takeLatestFrom(externalSortOptions)
        val filterOptionsOnReset = reset.takeLatestFrom(externalFilterOptions)
        val priceOptionsOnReset = reset.takeLatestFrom(externalPriceRange)
        // The Nullable seeds let combineLatest emit as soon as either side changes: choosing sort
        // A alone gives (A, null).
        val sortUpdatedNullable = sortUpdated.map { Nullable(it) }.startWith(Nullable())
        val filtersUpdatedNullable = filtersUpdated.map { Nullable(it) }.startWith(Nullable())
        val sortAndFiltersUpdatedPair = Observables.combineLatest(sortUpdatedNullable, filtersUpdatedNullable)
        // skip(1) drops the initial (null, null) pair produced by the two seeds.
        val sortAndFiltersUpdated: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>> = sortAndFiltersUpdatedPair.map { Pair(it.first.value, it.second.value) }.skip(1)
        // Only a filter update takes the latest pair, so a search is driven by filter changes, and
        // the current sort rides along in that pair.
        val updatedSortAndFilters = filtersUpdated.takeLatestFrom(sortAndFiltersUpdated).share()
        // Clearing produces (null, null), so the request runs with no sort id and no filters.
        val clearSortAndFilters: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>> = clear.map { Pair<ProductSortItem?, List<ProductFilterItem>?>(null, null) }.share()
        val searchTerm = input.currentResult.map { it.searchResult.currentTerm }
        val merged = Observable.merge(updatedSortAndFilters, clearSortAndFilters)
        // No request is made until a search term exists; a new term re-runs the query with the
        // last selection.
        val searchRequestResults = Observables.combineLatest(searchTerm, merged)
                .switchMapSafe { combined ->
                    val sortItem = combined.second.first
                    val filterItems = combined.second.second
                    val filters = filterItems?.map { CategoryFilterInput(it.group, it.conditionType, it.id) }
                    // Descending is true only when a sort item exists and is not ascending; with
                    // no sort, the id is null and the flag is false.
                    searchUseCase.sortsAndFilters(division!!, combined.first, sortItem?.id, sortItem != null && !sortItem.ascending, filters)
                            .toObservable()
                            .onErrorResumeNext(Observable.empty<SortFilterSet>())
                            .doOnSubscribe { isLoadingRelay.onNext(true) }
                            .doOnDispose { isLoadingRelay.onNext(false) }
                            .doOnComplete { isLoadingRelay.onNext(false) }
                            .subscribeOn(Schedulers.io())
                }.share()

        val sortAndFilters = searchRequestResults.map { Triple(it.sortOrders, it.filterGroups, SortAndFilterHelper.buildPriceData(it)) }
        val sortOptions = Observable.merge(sortOptionsOnReset, externalSortOptions, sortAndFilters.map { it.first })
        val filterOptions = Observable.merge(filterOptionsOnReset, externalFilterOptions, sortAndFilters.map { it.second })
        val priceOptions = Observable.merge(priceOptionsOnReset, externalPriceRange, sortAndFilters.mapIfNotNull { it.third })
        val availableSortOptions = sortOptions.map { Nullable(SortAndFilterHelper.buildSortItems(it)) }
        // Values whose key is "price" in any case are dropped, because price is carried by the
        // price data; a null group label becomes "".
        val availableFilterOptions = filterOptions.map { Nullable(it.map { option -> ProductFilterGroup(option.label ?: "", option.label ?: "", option.values.filter { it.key.toLowerCase() != "price" }.map { ProductFilterItem(it.label, it.value, option.key, it.isSelected, it.itemsCount, it.url, it.display) }) }) }
        val availablePriceRange = priceOptions.mapIfNotNull { it }
        val sortOptionsOutput = availableSortOptions.passWhenNotNull<List<ProductSortItem>>()
        val filterOptionsOuput = availableFilterOptions.passWhenNotNull<List<ProductFilterGroup>>()
        val sortAndFiltersSelectedOnApply = input.applyButtonPressed.takeLatestFrom(sortAndFiltersUpdated)
        // Clear here emits a null sort with an empty list, unlike the (null, null) pair sent to
        // the search.
        val update = Observable.merge(sortAndFiltersSelectedOnApply, clear.map { Pair<ProductSortItem?, List<ProductFilterItem>?>(null, emptyList()) }).map { it }
        val itemCountWhenSortUpdated = Observable.merge(searchRequestResults.map { it.itemCount }, input.currentResult.map { it.searchResult.itemCount })
        // A sort change re-emits the latest known count from the search response or the current
        // result.
        val sortUpdatedWithItemCount = sortUpdated.takeLatestFrom(itemCountWhenSortUpdated)
        // Reset shows 0 until the next result or response supplies a count.
        val itemCount = Observable.merge(input.currentResult.map { it.searchResult.itemCount },
                searchRequestResults.map { it.itemCount },
                reset.map { 0 },
                sortUpdatedWithItemCount)
        // The clear flag is true only while the latest selection holds at least one filter, and it
        // starts false.
        val filtersActive = merged.map { it.second ?: emptyList<ProductFilterItem>() }.map { it.isNotEmpty() }.startWith(false)

        // distinctUntilChanged suppresses repeated false values, for example dispose after
        // completion.
        val activity = isLoadingRelay.distinctUntilChanged()
        return Output(sortOptionsOutput,
                filterOptionsOuput,
                availablePriceRange,
                itemCount,
                filtersActive,
                activity,
                update)
    }
}
