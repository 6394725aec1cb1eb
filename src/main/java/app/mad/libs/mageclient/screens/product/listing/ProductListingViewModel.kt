/*
 * Drives a paged category product listing screen by turning view input streams into output streams
 * with RxJava. transform merges paging requests, refresh signals and sort and filter choices into
 * request data, then loads category pages either by category ID or by first resolving a URL. That
 * load is shared, so the product, count, name, banner and analytics streams all read one request.
 * Parent category info comes either from the parameter's parent ID on refresh or from each loaded
 * category's own parent, and errors are recorded in one tracker and swallowed per request so the
 * streams keep running. The nested provider builds view models from injected dependencies.
 */
package app.mad.libs.mageclient.screens.product.listing

import android.content.Context

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Category.CategoryCmsData
import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.di.scope.StoreScope
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.extensions.entity.asAnalyticsPrice
import app.mad.libs.mageclient.extensions.usecase.getPagedCategory
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.logError
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackActivityWhen
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.CategoryInfo
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.CurrentSortAndFilter
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.ParentCategoryInfo
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter
import app.mad.libs.mageclient.shared.product.data.PagedData
import app.mad.libs.mageclient.shared.product.data.PagedList
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.mageclient.util.ratings.ProductRating
import app.mad.libs.mageclient.util.ratings.RatingsAndReviewsProvider
import app.mad.libs.mageclient.util.tikTok.AdvancedEvent
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import za.callelix.mrp.util.StringUtil

/**
 * Holds the screen parameter and its collaborators. All reactive state lives inside transform, so
 * each call builds its own streams tied to the given dispose bag.
 */
class ProductListingViewModel(
    internal val param: ProductListingParameter,
    private val router: ProductListingRouter,
    internal val catalogUseCase: CatalogUseCase,
    private val connectivityUseCase: ConnectivityUseCase,
    private val analyticsService: AnalyticsService,
    private val ratingsAndReviewsProvider: RatingsAndReviewsProvider,
    private val tikTokApiProvider: TikTokApiProvider,
    private val division: Division
) : ViewModel<ProductListingViewModel.Input, ProductListingViewModel.Output> {

    /**
     * Events and values supplied by the view. The division here is the one transform reads by bare
     * name, because with(input) makes input the innermost receiver.
     */
    data class Input(
        val freshView: Observable<Boolean>,
        val paging: Observable<PagedData<CategoryProduct>>,
        val skuSelected: Observable<ProductDetailParameter>,
        val sortAndFiltersSelected: Observable<CurrentSortAndFilter>,
        val errorOkPressed: Observable<Unit>,
        val newCategorySelected: Observable<CategoryInfo>,
        val emptyCatBackPressed: Observable<Unit>,
        val searchPressed: Observable<Unit>,
        val helpPressed: Observable<String>,
        val context: Context,
        val division: Division
    )

    /**
     * Streams the view binds to. Most of them derive from one shared category load, so subscribing
     * to several does not repeat the request.
     */
    data class Output(
        val categoryName: Observable<String>,
        val products: Observable<PagedList<CategoryProduct>>,
        val activity: Observable<Boolean>,
        val parentCategoryActivity: Observable<Boolean>,
        val error: Observable<String>,
        val itemCount: Observable<Int>,
        val currentCategory: Observable<Category>,
        val sortOrFilterEnabled: Observable<Boolean>,
        val connected: Observable<Boolean>,
        val parentCategory: Observable<ParentCategoryInfo>,
        val filterIsActive: Observable<Boolean>,
        val pagingActivity: Observable<Boolean>,
        val topBannerContent: Observable<CategoryCmsData>,
        val allRatings: Observable<List<ProductRating>>
    )

    /**
     * One load request. A null sort or filter list means none is applied, and pagedData supplies
     * the page number and page size.
     */
    internal data class CurrentRequestData(
        val sort: ProductSortItem?,
        val filters: List<ProductFilterItem>?,
        val pagedData: PagedData<CategoryProduct>
    )

    data class OptionalItem<T>(val item: T)

    /**
     * The drive subscriptions below are added to disposeBag. The returned Output streams are only
     * built here and do their work once the view subscribes to them.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output = with(input) {

        // Read once per transform call and passed straight through as the connected output.
        val connected = connectivityUseCase.isConnected()
        // newView feeds paging, the indicators, both parent-category paths and ratings, so share
        // keeps a single upstream subscription for all of them; sharedPaging is shared the same
        // way.
        val newView = freshView.share()
        val sharedPaging = paging.share()
        // Collects errors from every request below. The error output maps them to messages, and
        // each request replaces its error with an empty stream only after recording it here.
        val errorTracker = ErrorTracker()
        // The product indicator covers first-page loads, the category indicator covers parent tree
        // loads and the page indicator covers later pages; each one takes newView as its first
        // argument.
        val productActivityIndicator = ActivityIndicator(newView, "ProductListingViewModel - Prd")
        val categoryActivityIndicator = ActivityIndicator(newView, "ProductListingViewModel - Cat")
        val pageActivityIndicator = ActivityIndicator(newView)

        // Seeded with an empty choice so combineLatest can emit before the user picks any sort or
        // filter. filterActive below drops this seed.
        val currentSortAndFilter = input.sortAndFiltersSelected.startWith(CurrentSortAndFilter(null, null))

        // Only page data that has a next page becomes a request, so paging past the last page
        // sends nothing.
        val currentPageData = sharedPaging
            .mergeWith(
                newView
                    .filter { it } // refresh is true
                    // A refresh restarts paging from the first page, whatever page was loaded before.
                    .map(FirstPageTrigger)
            )
            .filter { it.nextPage != null }


        // Emits whenever either the page data or the sort and filter choice changes, pairing it
        // with the latest value of the other. For example, a new sort re-requests with the last
        // page data seen.
        val currentRequestData = Observables.combineLatest(
            currentPageData,
            currentSortAndFilter
        ).map(RequestDataFromPair)


        // A local flag captured by the lambdas below, so it lasts for one transform call. Once the
        // replay has emitted, it stays true and the filter blocks any further replays.
        var sahAndFiltersValid = false


        // Replays the current view's request once, for the first sort and filter selection
        val existingRequestData = currentSortAndFilter
            .filter { !sahAndFiltersValid }
            .takeLatestFrom(
                Observables.combineLatest(
                    newView
                        .filter { !it }
                        // A non-refresh view starts again from the first page, so the first sort or
                        // filter choice reloads from that page rather than the last one scrolled
                        // to.
                        .map(FirstPageRequest),
                    currentSortAndFilter
                ).map(NewRequestDataFromPair)
            ).doOnNext {
                // After this point, later sort and filter changes reach the load only through
                // currentRequestData.
                sahAndFiltersValid = true
            }


        // Both request sources feed one chain. Each request becomes a category load whose errors
        // are absorbed, so this merged stream keeps serving later requests.
        val sortedAndFilteredCategory = Observable.merge(currentRequestData, existingRequestData)
            .flatMapSafe { sahAndPagedData: CurrentRequestData ->
                val filters = sahAndPagedData.filters?.map {
                    // Converts each selected filter into the domain filter input; a null filter
                    // list stays null.
                    CategoryFilterInput(it.group, it.conditionType, it.id)
                }
                // A non-blank category ID in the parameter takes priority over its URL. The URL
                // path resolves a UID first and then loads the page with it.
                val category = when {
                    // Get from path category ID
                    param.categoryId.isNotBlank() -> {
                        // A missing next page is sent as page 0. Elvis binds tighter than the
                        // comparison, so the tests are (nextPage ?: 0) <= 1 and >= 1: nextPage 1
                        // drives both indicators, while 3 drives only paging. trackError sits
                        // before onErrorResumeNext so the error is recorded before it is replaced
                        // by an empty stream.
                        catalogUseCase.getPagedCategory(
                                categoryId = param.categoryId,
                                pageNumber = sahAndPagedData.pagedData.nextPage ?: 0,
                                pageSize = sahAndPagedData.pagedData.pageSize,
                                sort = sahAndPagedData.sort?.sort,
                                filters = filters
                            )
                            .toObservable()
                            .trackError(errorTracker)
                            .trackActivityWhen(
                                productActivityIndicator,
                                sahAndPagedData.pagedData.nextPage ?: 0 <= 1,
                                "getPagedCategory"
                            )
                            .trackActivityWhen(
                                pageActivityIndicator,
                                sahAndPagedData.pagedData.nextPage ?: 0 >= 1
                            )
                            .onErrorResumeNext(Observable.empty<PagedCategory>())
                            .subscribeOn(Schedulers.io())
                    }
                    // Active Deeplink slug or URL
                    param.categoryUrl != null -> {
                        //get category by cms link slug or category link
                        catalogUseCase.resolveUIDforURL(param.categoryUrl)
                            .flatMapSafe { uid ->
                                catalogUseCase.getPagedCategory(
                                    categoryId = uid,
                                    pageNumber = sahAndPagedData.pagedData.nextPage ?: 0,
                                    pageSize = sahAndPagedData.pagedData.pageSize,
                                    sort = sahAndPagedData.sort?.sort,
                                    filters = filters
                                )
                            }
                            .toObservable()
                            .trackError(errorTracker)
                            .trackActivityWhen(
                                productActivityIndicator,
                                sahAndPagedData.pagedData.nextPage ?: 0 <= 1,
                                "getPagedCategory"
                            )
                            .trackActivityWhen(
                                pageActivityIndicator,
                                sahAndPagedData.pagedData.nextPage ?: 0 >= 1
                            )
                            .onErrorResumeNext(Observable.empty<PagedCategory>())
                            .subscribeOn(Schedulers.io())
                    }
                    else -> {
                        // Reached when the parameter has neither a non-blank category ID nor a
                        // URL. This error does not pass through errorTracker.
                        Observable.error<PagedCategory>(Throwable("Invalid Category Info"))
                    }
                }
                category
            }

        // Opens the chosen category as a new listing and keeps this screen's parent category ID.
        input.newCategorySelected.drive {
            router.goTo(
                ProductListingRoute.ShowCategory(
                    ProductListingParameter(it.name, it.id.toString(), param.parentCategoryId)
                )
            )
        }.disposedBy(disposeBag)

        // Shared so the many subscribers below trigger each load once rather than once per
        // subscriber.
        val categories = sortedAndFilteredCategory.share()


        // Used only when the parameter has no parent ID. Every loaded category emission that
        // carries a parent ID, later pages included, triggers a tree fetch for that parent.
        val parentCategoriesWithoutIds = categories.filter {
            param.parentCategoryId == null
        }.flatMapSafe {
            val parentCategoryId = it.category.parentCategoryId

            return@flatMapSafe when (parentCategoryId) {
                // A category without a parent has no parent info to show.
                null -> Observable.empty<ParentCategoryInfo>()

                else -> {
                    // Tree errors are recorded, logged and swallowed, so a failed parent lookup
                    // leaves the listing running.
                    catalogUseCase.getCategoryTree(parentCategoryId)
                        .toObservable()
                        .trackError(errorTracker)
                        .trackActivity(categoryActivityIndicator, "getCategoryTree")
                        .logError()
                        .onErrorResumeNext(Observable.empty<CategoryList>())
                        .map(ParentCategoryInfoFromRequest(this@ProductListingViewModel))
                        .subscribeOn(Schedulers.io())
                }
            }
        }

        // When the parameter has a parent ID, the tree is fetched on each refresh instead. The two
        // paths test param.parentCategoryId in opposite ways, so at most one of them ever emits.
        val parentCategoriesWithIds = newView.filter { it }.flatMapSafe {
            return@flatMapSafe when (param.parentCategoryId) {
                null -> Observable.empty<ParentCategoryInfo>()

                else ->
                    catalogUseCase.getCategoryTree(param.parentCategoryId)
                        .toObservable()
                        .trackError(errorTracker)
                        .trackActivity(categoryActivityIndicator, "getCategoryTree")
                        .logError()
                        .onErrorResumeNext(Observable.empty<CategoryList>())
                        .map(ParentCategoryInfoFromParam(this@ProductListingViewModel))
                        .subscribeOn(Schedulers.io())
            }
        }

        val parentCategory: Observable<ParentCategoryInfo> =
            Observable.merge(parentCategoriesWithIds, parentCategoriesWithoutIds)


        // Opens the product and then logs a select-item event. The event value is parsed from the
        // price string, while the item price goes through asAnalyticsPrice.
        input.skuSelected
            .drive {
                router.goTo(ProductListingRoute.ShowProduct(it))
                analyticsService.logEvent(
                    AnalyticEvent.SELECT_ITEM(
                        currency = AnalyticsService.currentCurrency,
                        item = AnalyticParameter.Item(
                            id = AnalyticParameter.ItemId(it.productSku),
                            name = AnalyticParameter.ItemName(it.productName),
                            sku = it.productSku,
                            brand = AnalyticParameter.ItemBrand(it.productBrand),
                            price = it.productPrice.asAnalyticsPrice()
                        ),
                        AnalyticParameter.ItemId(it.productSku),
                        AnalyticParameter.ItemName(it.productName),
                        value = AnalyticParameter.Value(StringUtil.getDoubleValueFromCurrencyString(it.productPrice))
                    )
                )
            }.disposedBy(disposeBag)

        // When error is displayed go back up the stack
        input.errorOkPressed
            .mergeWith(input.emptyCatBackPressed)
            .drive {
                router.goBack()
            }.disposedBy(disposeBag)

        input.newCategorySelected.drive {
        }.disposedBy(disposeBag)

        input.searchPressed.drive {
            router.goTo(ProductListingRoute.ShowSearch)
        }.disposedBy(disposeBag)

        // Maps each loaded category emission to its paged product list.
        val products = categories.map { category ->
            category.pagedProducts()
        }

        // Sends a view-content event for every category emission, later pages included. The empty
        // drive body is what subscribes this chain.
        categories.flatMapSafe {
            // contentCategory names the view model's division explicitly, since inside with(input)
            // a bare division would resolve to the input's. Price and quantity are sent as zero.
            val tTag = AdvancedEvent(
                event = "ViewContent",
                contentId = it.category.id,
                contentName = it.category.name,
                price = 0.0,
                quantity = 0,
                description = "",
                contentType = "product_group",
                contentCategory = this@ProductListingViewModel.division.toString(),
            )
            tikTokApiProvider.tagAdvancedEvent(tTag).toObservable()
        }.drive { }.disposedBy(disposeBag)


        // Runs on every newView emission, whether refresh or not. getKeys is called with the
        // input's context and division before all ratings are requested.
        val allRatings = newView.flatMapSafe {
            ratingsAndReviewsProvider.getKeys(context, division)
            ratingsAndReviewsProvider.getAllProductsRatings().toObservable()

        }

        // Reports 0 when the category carries no item count.
        val itemCount = categories.map { CategoryItemCount(it) ?: 0 }
        val currentCategory = categories.map { it.category }
        // Starts with the parameter's name so the title shows before the first load finishes.
        val categoryName = categories.map {
            it.category.name
        }.startWith(param.categoryName)

        // True when a sort is chosen or the filter list is non-empty; for example, (null, empty
        // list) gives false. skip(1) drops the seeded empty choice, so nothing is emitted until
        // the user selects something.
        val filterActive = currentSortAndFilter.map {
            return@map it.sort != null || (it.filter != null && it.filter.isNotEmpty())
        }.skip(1)


        // Derives the top banner content from each loaded category through TopBannerContentMapper.
        val cmsData = categories.mapIfNotNull(TopBannerContentMapper)

        // Logs a view-item-list event for each category emission, listing that emission's products
        // by SKU, name and brand.
        categories.drive { it ->

            analyticsService.logEvent(
                AnalyticEvent.VIEW_ITEM_LIST(
                    AnalyticParameter.ItemListName(it.category.name),
                    items = it.pagedProducts().map { category ->
                        return@map AnalyticParameter.Item(
                            category.sku,
                            AnalyticParameter.ItemId(category.sku),
                            AnalyticParameter.ItemName(category.name),
                            AnalyticParameter.ItemBrand(category.brand)
                        )
                    }
                )
            )

        }.disposedBy(disposeBag)

        // The help URL comes from the view, while the title is fixed.
        input.helpPressed.drive { helpScreen ->
                router.goTo(
                    ProductListingRoute.ShowHelp(
                        "FAQ", url = helpScreen
                    )
                )
        }.disposedBy(disposeBag)


        // sortOrFilterEnabled turns true once any products have loaded. Errors are turned into
        // text by ErrorMessageMapper.
        Output(
            categoryName = categoryName,
            products = products,
            activity = productActivityIndicator.observe(),
            parentCategoryActivity = categoryActivityIndicator.observe(),
            error = errorTracker.observe().map(ErrorMessageMapper),
            itemCount = itemCount,
            currentCategory = currentCategory,
            sortOrFilterEnabled = products.map { true },
            connected = connected,
            parentCategory = parentCategory,
            filterIsActive = filterActive,
            pagingActivity = pageActivityIndicator.observe(),
            topBannerContent = cmsData,
            allRatings = allRatings
        )
    }


    /**
     * Scoped to the store component and filled by field injection. The lateinit fields must be
     * injected before provideViewModel runs, or reading them throws.
     */
    @StoreScope
    class ProductListingViewModelProvider @Inject constructor() : ViewModelStore<ProductListingParameter, ProductListingViewModel>() {

        /**
         * Taken from the providers' instance() accessors rather than injected like the fields
         * below.
         */
        private val ratingsAndReviewsProvider: RatingsAndReviewsProvider = RatingsAndReviewsProvider.instance()
        private val tikTokApiProvider: TikTokApiProvider = TikTokApiProvider.instance()
        @Inject
        protected lateinit var router: ProductListingRouter

        @Inject
        protected lateinit var catalogUseCase: CatalogUseCase

        @Inject
        protected lateinit var connectivityUseCase: ConnectivityUseCase

        @Inject
        lateinit var division: Division

        @Inject
        protected lateinit var analyticsService: AnalyticsService

        /**
         * Builds a new view model for the given parameter from the injected fields and the two
         * providers.
         */
        override fun provideViewModel(param: ProductListingParameter) =
            ProductListingViewModel(
                param = param,
                router = router,
                catalogUseCase = catalogUseCase,
                connectivityUseCase = connectivityUseCase,
                analyticsService = analyticsService,
                ratingsAndReviewsProvider = ratingsAndReviewsProvider,
                tikTokApiProvider = tikTokApiProvider,
                division = division
            )
    }

}
