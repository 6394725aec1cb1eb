/*
 * Turns the search screen's input streams into navigation calls and result streams. Typed terms
 * are split into non-empty terms, which fetch suggestions and stores and are tagged for analytics,
 * and empty terms, which count as a cleared search. A cleared search, or a fresh view flagged
 * true, loads trending content until typing resumes. Trending content and suggestions are merged
 * into one content stream. Subscriptions made with drive are added to the given dispose bag, and
 * transform relies on the injected fields being set first.
 */
package app.mad.libs.mageclient.screens.product.search.root

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.search.SearchCategory
import app.mad.libs.domain.entities.search.SearchContent
import app.mad.libs.domain.entities.search.StoreSearchResult
import app.mad.libs.domain.usecases.SearchUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.search.ProductSearchRoute
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class ProductSearchRootViewModel @Inject constructor() :
        ViewModel<ProductSearchRootViewModel.Input, ProductSearchRootViewModel.Output> {

    @Inject protected lateinit var router: ProductSearchRouter
    @Inject protected lateinit var searchUseCase: SearchUseCase
    @Inject protected lateinit var division: Division

    private val tikTokApiProvider = TikTokApiProvider.instance()

    override fun transform(input: Input, disposeBag: DisposeBag): Output = with (input) {


        val activity = BehaviorSubject.create<Boolean>()
        // Shared so both consumers use a single upstream subscription.
        val clear = freshView.share()

        var lastSearchTerm = ""

        // Shared because two filters split this stream into begin and clear events.
        val searchTermShared = searchTerm.share()
        // Shared because four chains use it: suggestions, tagging, store lookup and stopping
        // trending content.
        val searchDidBegin = searchTermShared.filter { it.isNotEmpty() }.share()
        val searchDidClear = searchTermShared.filter { it.isEmpty() }

        val clearSearch: Observable<Boolean> = clear.filter { it }

        visualSearchPressed.drive {
            router.goTo(ProductSearchRoute.VisualSearch)
        }.disposedBy(disposeBag)

        skuSelected.drive {
            // The pair holds the division first, but the route takes the product parameter first,
            // so the order is swapped here.
            router.goTo(ProductSearchRoute.ShowProduct(it.second, it.first))
        }.disposedBy(disposeBag)

        searchTermSelected.drive {
            router.goTo(ProductSearchRoute.SearchResults(it, division))
        }.disposedBy(disposeBag)

        categorySelected.drive {
            router.goTo(ProductSearchRoute.CategoryListing(it, division))
        }.disposedBy(disposeBag)

        storeSelected.drive {
            // The first two characters of the store code identify its division
            val divisionCode = it.substring(0, 2)
            // This local value hides the injected division for the store route only; an unknown
            // prefix falls back to Apparel.
            val division = Division.fromCode(divisionCode) ?: Division.Apparel
            router.goTo(ProductSearchRoute.ShowStore(it, division))
        }.disposedBy(disposeBag)

        // switchMapSafe drops an older suggestion request when a newer term arrives.
        // takeUntil(searchDidClear) discards a reply that lands after the field was emptied.
        val search: Observable<SearchContent> = searchDidBegin.switchMapSafe {
            lastSearchTerm = it
            searchUseCase.searchSuggestions(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .takeUntil(searchDidClear)
        }.share()

        // Each non-empty term is tagged, and flatMap lets tags overlap. The empty drive block only
        // keeps the chain subscribed.
        searchDidBegin.flatMapSafe {
            tikTokApiProvider.tagSearchEvent("Search", it).toObservable()
        }.drive {

        }.disposedBy(disposeBag)

        // Emits when a fresh view arrives flagged true, or when the text is cleared.
        val newSearchOpen = Observable.merge(
                clearSearch,
                searchDidClear.map { true }
        )

        val searchDidClose: Observable<SearchContent> = Observable.merge(
                newSearchOpen.flatMapSafe {
                    searchUseCase.searchTrendingContent()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toObservable()
                            .takeUntil(searchDidBegin)
                },
                search
        )

        // Only the newest term's store result is kept; clearing the text does not cancel a pending
        // lookup.
        val storesResults = searchDidBegin.switchMapSafe {
            searchUseCase.searchForStores(division, it, 4, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
        }

        return@with Output(
                searchContent = searchDidClose,
                activity = activity,
                clear = searchDidClear.map { Unit },
                storesResults = storesResults
        )
    }

    /**
     * Streams of user events from the view; each is subscribed once in transform.
     */
    data class Input(
            val freshView: Observable<Boolean>,
            val searchTerm: Observable<String>,
            val skuSelected: Observable<Pair<Division, ProductDetailParameter>>,
            val categorySelected: Observable<SearchCategory>,
            val storeSelected: Observable<String>,
            val searchTermSelected: Observable<String>,
            val visualSearchPressed: Observable<Unit>
    )

    /**
     * Streams the view binds to.
     */
    data class Output(
            val searchContent: Observable<SearchContent>,
            val activity: Observable<Boolean>,
            val clear: Observable<Unit>,
            val storesResults: Observable<StoreSearchResult>
    )
}
