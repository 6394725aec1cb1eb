/*
 * Turns sort, filter, clear, reset and apply events from a sort-and-filter screen into what that
 * screen shows: option lists, price data, item count, a busy flag and the final selection. Each
 * category emission supplies the base options. Each filter update or clear posts the latest sort
 * and filter selection, together with the latest category id, to the catalog use case, and the
 * fetched result replaces the option lists, price data and item count. A sort change alone fetches
 * nothing and only repeats the latest known item count. Apply hands back the current selection,
 * while clear hands back no sort and an empty filter list.
 */
package app.mad.libs.mageclient.screens.product.listing.sortandfilter

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.usecases.CatalogUseCase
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

/**
 * Requests reach catalogUseCase only once something subscribes to the outputs built on the fetch
 * pipeline inside transform.
 */
class ProductListingSortAndFilterViewModel @Inject constructor() : ViewModel<ProductListingSortAndFilterViewModel.Input, ProductListingSortAndFilterViewModel.Output> {

    /**
     * Field-injected after construction, so it must be set before a fetch runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var catalogUseCase: CatalogUseCase

    data class Input(
        val clear: Observable<Unit>,
        val reset: Observable<Unit>,
        val currentCategory: Observable<Category>,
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

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // Seeded with false so activity reports a not-busy state at once. The fetch pipeline
        // pushes true when a request is subscribed and false when it is disposed or completes, and
        // distinctUntilChanged at the output drops repeated values.
        val activitySubject = BehaviorSubject.create<Boolean>().apply { onNext(false) }

        // region Shared observables
        val resetFiltersTrigger: Observable<Unit> = input.reset.share()
        // share lets each trigger feed several chains through one upstream subscription: reset
        // feeds the three initial-option streams and the item count, and clear feeds the cleared
        // selection and the apply output.
        val clearFiltersTrigger: Observable<Unit> = input.clear.share()

        // Filter updates serve both as the request trigger and as one side of the combined
        // selection, so they are shared too.
        val filtersUpdates: Observable<List<ProductFilterItem>> = input.filtersUpdated.share()
        val sortUpdates: Observable<ProductSortItem> = input.sortUpdated.share()

        // Each category emission yields its own sorts, filters and price data, which serve as the
        // option values before any fetch.
        val availableSorts = input.currentCategory.mapIfNotNull { it.sortFilterSet.sortOrders }
        val availableFilters = input.currentCategory.mapIfNotNull { it.sortFilterSet.filterGroups }
        val availablePriceData = input.currentCategory.mapIfNotNull {
            SortAndFilterHelper.buildPriceData(it.sortFilterSet)
        }

        // On every reset, the latest category options are emitted again, so the lists return to
        // the category's own values and fetched options are replaced.
        val initialSort = resetFiltersTrigger.takeLatestFrom(availableSorts)
        val initialFilterData = resetFiltersTrigger.takeLatestFrom(availableFilters)
        val initialPriceData = resetFiltersTrigger.takeLatestFrom(availablePriceData)

        val sortItemsOrNull: Observable<Nullable<ProductSortItem>> =
            sortUpdates.map { sort -> Nullable(sort) }.startWith(Nullable(null))
        val filtersItemsOrNull: Observable<Nullable<List<ProductFilterItem>>> =
            filtersUpdates.map { filters -> Nullable(filters) }.startWith(Nullable(null))

        val selectedSortAndFiltersOrNulls: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>> =
            Observables.combineLatest(
                    sortItemsOrNull,
                    filtersItemsOrNull
                )
                .map { combined -> combined.first.value to combined.second.value }
                // we skip the first value because its added as a starting point with `nulls`
                // so that we can combine with the other triggers
                // but it shouldn't emit since no actual value is there
                .skip(1)

        // this is the actual source for content changes.
        // whenever the filters update we fire a network request with the latest sort/filter selection
        val requestFilters: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>> =
            filtersUpdates
                .takeLatestFrom(selectedSortAndFiltersOrNulls)
                .share()

        // A clear posts a selection with both parts null, so the request carries no sort and no
        // filter input.
        val clearedFilters: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>> = clearFiltersTrigger
            .map { Pair<ProductSortItem?, List<ProductFilterItem>?>(null, null) }
            .share()

        // sort updates on their own don't trigger a request, only filter updates and clears do
        val sortAndFiltersToPost = Observable.merge(
            requestFilters,
            clearedFilters
        )

        // Pairs the latest category id with every posted selection. A new category id after a
        // selection has been posted also posts that selection again for the new category.
        val fetchSortAndFilterResult = Observables.combineLatest(
                input.currentCategory.map { category -> category.id },
                sortAndFiltersToPost
            )
                .switchMapSafe { categoryIdAndSortAndFilters ->
                    val categoryId = categoryIdAndSortAndFilters.first
                    val sortItem = categoryIdAndSortAndFilters.second.first
                    val filtersItems = categoryIdAndSortAndFilters.second.second

                    // A null filter list stays null instead of becoming an empty list, so a
                    // cleared selection posts no filter input at all.
                    val filtersInput = filtersItems?.map {
                        CategoryFilterInput(it.group, it.conditionType, it.id)
                    }

                    // A failing request is swallowed by onErrorResumeNext and ends as an empty
                    // completion. Options and item count then keep their previous values, while
                    // the completion sets activity back to false.
                    catalogUseCase.getSortsAndFilters(
                            categoryId.toString(),
                            sortItem?.sort,
                            filtersInput
                    )
                            .toObservable()
                            .onErrorResumeNext(Observable.empty())
                            .doOnSubscribe { activitySubject.onNext(true) }
                            .doOnDispose { activitySubject.onNext(false) }
                            .doOnComplete { activitySubject.onNext(false) }
                            .subscribeOn(Schedulers.io())
                }
                .share()

        // endregion

        // region Filter/sort/price triple mapping
        val sortFilterPriceTriple = fetchSortAndFilterResult.map {
            // Price data is rebuilt from the fetched result with the same helper used for the
            // category.
            Triple(it.sortOrders, it.filterGroups, SortAndFilterHelper.buildPriceData(it))
        }

        // options come from a reset, from the category itself, or from the latest fetched result
        val availableOrFetchedSort = Observable.merge(
            initialSort,
            availableSorts,
            sortFilterPriceTriple.map { it.first }
        )
        val availableOrFetchedSorts = availableOrFetchedSort.map { Nullable(SortAndFilterHelper.buildSortItems(it)) }

        val availableOrFetchedFilters = Observable.merge(
            initialFilterData,
            availableFilters,
            // fetched results without any filter groups are ignored
            sortFilterPriceTriple.filter { it.second?.isNotEmpty() ?: false }.map { it.second }
        )
        // Each filter group becomes a ProductFilterGroup, and each of its items keeps its group's
        // key next to its own label and value.
        val availableOrFetchedFiltersResult = availableOrFetchedFilters.map { filterOptions ->

            Nullable(
                filterOptions.map { filterOption ->
                    val groupName = filterOption.label.orEmpty()
                    val groupId = filterOption.label.orEmpty()
                    // Values whose key is price in any letter case, such as Price or PRICE, are
                    // dropped; price is exposed separately through productPriceData.
                    val filterItems = filterOption.values
                        .filter { it.key.toLowerCase() != "price" }
                        .map { filterValue ->
                            ProductFilterItem(
                                filterValue.label,
                                filterValue.value,
                                filterOption.key,
                                filterValue.isSelected,
                                filterValue.itemsCount,
                                filterValue.url,
                                filterValue.display
                            )
                        }

                    ProductFilterGroup(groupName, groupId, filterItems)
                }
            )
        }

        // Price follows the same three sources as sorts and filters: reset, category and fetched
        // result. Below, currentItemCount takes fetched counts and zero on reset, and on a sort
        // change it emits the latest of the fetched or category counts again. canClear maps each
        // posted selection to whether its filter list is non-empty, treating null as empty, so a
        // clear yields false.
        val availableOrFetchedPrice = Observable.merge(
            initialPriceData,
            availablePriceData,
            sortFilterPriceTriple.mapIfNotNull { it.third }
        )
        // endregion

        return Output(
            sortOptions = availableOrFetchedSorts.passWhenNotNull<List<ProductSortItem>>(),
            filterOptions = availableOrFetchedFiltersResult.passWhenNotNull<List<ProductFilterGroup>>(),
            productPriceData = availableOrFetchedPrice.mapIfNotNull { it },
            currentItemCount = Observable.merge(
                fetchSortAndFilterResult.map { it.itemCount },
                // a reset starts over from zero items
                resetFiltersTrigger.map { 0 },
                // on a sort change, repeat the latest known item count
                sortUpdates.takeLatestFrom(
                    Observable.merge(
                        fetchSortAndFilterResult.map { it.itemCount },
                        input.currentCategory.map { it.itemCount }
                    )
                )
            ),
            canClear = Observable.merge(requestFilters, clearedFilters)
                    .map { filtersOrClear -> filtersOrClear.second.orEmpty() }
                    .map { filters -> filters.isNotEmpty() }
                    .startWith(false),
            activity = activitySubject.distinctUntilChanged(),

            // apply emits the latest selection, clear emits an empty selection
            sortAndFiltersSelected = Observable.merge(
                    input.applyButtonPressed.takeLatestFrom(
                            selectedSortAndFiltersOrNulls
                    ),
                    clearFiltersTrigger
                            .map { Pair<ProductSortItem?, List<ProductFilterItem>>(null, listOf()) }
            ).map { it }
        )
    }
}
