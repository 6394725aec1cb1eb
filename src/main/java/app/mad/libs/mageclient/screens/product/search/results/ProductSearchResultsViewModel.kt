/*
 * Turns the search screen's UI streams into paged product search results, loading flags, a clear
 * signal and error messages, and sends navigation events to the router. Page requests come from a
 * fresh view, from paging events that still have more data and from sort or filter changes. Each
 * request is paired with the current sort and filter, then combined with the latest non-empty
 * search term. Each combination starts a paged search on the io scheduler; its errors go to an
 * ErrorTracker and its lifecycle drives the two loading subjects. The shared result feeds
 * products, the raw result and autocomplete terms, and every navigation subscription is held by
 * the supplied DisposeBag.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.SearchUseCase
import app.mad.libs.mageclient.extensions.entity.PagedSearchResult
import app.mad.libs.mageclient.extensions.usecase.getPagedResults
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.search.ProductSearchRoute
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.shared.product.data.PagedData
import app.mad.libs.mageclient.shared.product.data.PagedList
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ProductSearchResultsViewModel @Inject constructor() :
    ViewModel<ProductSearchResultsViewModel.Input, ProductSearchResultsViewModel.Output> {

    /**
     * These are field-injected lateinit properties, so transform must not run before injection or
     * reading them throws.
     */
    @Inject protected lateinit var searchUseCase: SearchUseCase
    @Inject protected lateinit var division: Division
    @Inject protected lateinit var router: ProductSearchRouter
    @Inject lateinit var analyticsService: AnalyticsService

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // The search below sets activity for page 1 and pagingActivity for later pages, and resets
        // both to false when a search completes or is disposed.
        val activity = BehaviorSubject.create<Boolean>()
        val pagingActivity = BehaviorSubject.create<Boolean>()
        // freshView and paging are each shared, so their several downstream branches use one
        // upstream subscription.
        val freshViewShared = input.freshView.share()
        val pagingShared = input.paging.share()
        val errorTracker = ErrorTracker()

        // Starting with (null, null) gives every subscriber an immediate value, so withLatestFrom
        // below always has a pair and the first search runs with no sort or filter.
        val sortAndFilter = input.sortAndFiltersSelected.startWith(Pair(null, null)).map(CurrentSortAndFilter)

        val pageRequestData = freshViewShared.filter { it }.map(PageRequestFirstPage)

        // Paging events and fresh-view requests are kept only while hasMore() is true, then paired
        // with the current sort and filter.
        val nextPageRequestData = pagingShared.mergeWith(pageRequestData)
            .filter { it.hasMore() }
            .withLatestFrom(sortAndFilter)

        // if user changes either the sorting or the filtering options, we want to fetch new data for the first page
        val sortAndFilterChange = sortAndFilter.map(SortAndFilterRequest)

        val sortAndFilterChangeData = Observable.merge(nextPageRequestData, sortAndFilterChange)

        // a view that is shown again restarts from the first page
        val pagedDataRequestDataAndSearchTerms = freshViewShared.filter { !it }.map(ExistingDataFirstPage)
        var hasFiltered = false
        // Passes only pairs with a sort chosen or a non-empty filter list; for example (null,
        // emptyList()) is dropped while (null, listOf(f)) passes.
        val changedSortAndFilter = sortAndFilter.filter { (sort, filters) ->
            hasFiltered = sort != null || !filters.isNullOrEmpty()
            hasFiltered
        }
        // Joins each active sort or filter with the latest existing-data request and
        // sort-and-filter pair through takeLatestFrom.
        val sortAndFilterDataAndList =
            changedSortAndFilter.takeLatestFrom(
                Observables.combineLatest(
                    pagedDataRequestDataAndSearchTerms,
                    sortAndFilter
                )
            ).doOnNext {
                hasFiltered = false
            }

        val cleanViewShared = input.searchTerm.share()
        // One shared term stream splits in two: non-empty terms drive searches and empty ones
        // become the clear output.
        val searchTermData = cleanViewShared.filter { term ->
            term.isNotEmpty()
        }
        val clearPressed = cleanViewShared.filter { term ->
            term.isEmpty()
        }

        // combineLatest runs a new search whenever either the request data or the term changes, so
        // a new term reloads using the latest request and sort.
        val result = Observables.combineLatest(
            Observable.merge(sortAndFilterChangeData, sortAndFilterDataAndList),
            searchTermData
        ).switchMapSafe { (result, term) ->
                val (requestData, sortAndFilterInput) = result

                // nextPage must be non-null here; a null value throws inside the switchMap.
                val page = requestData.nextPage!!
                val pageSize = requestData.pageSize
                val (sort, filters) = sortAndFilterInput

                // A null filter list stays null rather than becoming an empty list.
                val categoryFilters = filters?.run {
                    map { CategoryFilterInput(it.group, it.conditionType, it.id) }
                }
                // direction is true only for a chosen sort that is not ascending; with no sort,
                // sortBy is null and direction is false. Errors are passed to errorTracker and
                // then replaced by an empty stream, so one failed search does not end result.
                searchUseCase.getPagedResults(
                    division = division,
                    searchTerm = term,
                    pageNumber = page,
                    pageSize = pageSize,
                    sortBy = sort?.id,
                    direction = sort != null && !sort.ascending,
                    filterInput = categoryFilters
                ).subscribeOn(Schedulers.io())
                    .trackError(errorTracker)
                    .onErrorResumeNext(Observable.empty())
                    .doOnSubscribe { if (page == 1) activity.onNext(true) else pagingActivity.onNext(true) }
                    .doOnDispose { activity.onNext(false); pagingActivity.onNext(false) }
                    .doOnComplete { activity.onNext(false); pagingActivity.onNext(false) }
                    .doOnNext {
                        // Logged once for every result the search emits, later pages included.
                        analyticsService.logSearchResultView(division, term)
                    }
            }.share()

        input.visualSearchPressed.drive {
            router.goTo(ProductSearchRoute.VisualSearch)
        }.disposedBy(disposeBag)

        // products, result and autocompleteTerms all map the one shared result, so each search
        // runs once however many observers subscribe. The suggested-term outputs never emit, and
        // error falls back to fixed text when a throwable has no message.
        return Output(
            suggestedSearchTermSelected = Observable.never(),
            suggestedSearchTerms = Observable.never(),
            products = result.map(SearchPagedProducts),
            result = result,
            autocompleteTerms = result.map(AutoCompleteOptions),
            activity = activity,
            pagingActivity = pagingActivity,
            clear = clearPressed.map { Unit },
            error = errorTracker.observe().map { it.message ?: "Error, something went wrong" }
        ).apply {
            // Only the ProductDetailParameter is used; the route takes the injected division, not
            // the one in the pair.
            input.skuSelected.drive {
                router.goTo(ProductSearchRoute.ShowProduct(it.first, division))
            }.disposedBy(disposeBag)

            input.searchPressed.drive {
                router.goTo(ProductSearchRoute.ShowSearch)
            }.disposedBy(disposeBag)

            // Dismissing an error leaves the screen through goBack.
            input.errorOkPressed.drive {
                router.goBack()
            }.disposedBy(disposeBag)
        }
    }

    /**
     * freshView true starts a first-page request, while false is used only when a sort or filter
     * is active. An empty searchTerm emits clear instead of searching.
     */
    data class Input(
        val freshView: Observable<Boolean>,
        val searchTerm: Observable<String>,
        val skuSelected: Observable<Pair<ProductDetailParameter, Division>>,
        val sortAndFiltersSelected: Observable<Pair<ProductSortItem?, List<ProductFilterItem>?>>,
        val paging: Observable<PagedData<Category.CategoryProduct>>,
        val searchPressed: Observable<Unit>,
        val visualSearchPressed: Observable<Unit>,
        val errorOkPressed: Observable<Unit>
    )

    data class Output(
        val suggestedSearchTermSelected: Observable<String>,
        val suggestedSearchTerms: Observable<List<String>>,
        val products: Observable<PagedList<Category.CategoryProduct>>,
        val result: Observable<PagedSearchResult>,
        val autocompleteTerms: Observable<List<String>>,
        val activity: Observable<Boolean>,
        val pagingActivity: Observable<Boolean>,
        val clear: Observable<Unit>,
        val error: Observable<String>
    )
}
