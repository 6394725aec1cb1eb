/*
 * Builds the reactive state for a product detail screen. Once the view signals it is ready, the
 * product is fetched and the result is shared, then fanned out into header info, recommendation
 * groups, add-to-bag availability and a single analytics event. User inputs are turned into router
 * navigation. Subscriptions made inside transform are added to the given DisposeBag; the streams
 * placed in Output only run when the view subscribes to them. Mapping product info also writes the
 * fetched product into BundleProductInfo's shared products list.
 */
package app.mad.libs.mageclient.screens.product.detail

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.catalog.ProductRecommendations
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.extensions.entity.priceForFirstOption
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.screens.product.detail.bundle.BundleProductInfo
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfo
import app.mad.libs.mageclient.screens.product.detail.widgets.action.ProductDetailWidgetAction
import app.mad.libs.mageclient.shared.product.related.RelatedProductGroupData
import app.mad.libs.mageclient.shared.product.related.RelatedProductType
import app.mad.libs.mageclient.util.tikTok.AdvancedEvent
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

import za.com.renlenia.ui.product.detail.productimage.PinchToZoomImageView

/**
 * Holds the navigation parameter and the use cases that transform wires together; it keeps no
 * per-screen state of its own between calls.
 */
class ProductDetailViewModel(
    val param: ProductDetailParameter,
    private val router: ProductDetailRouter,
    private val catalog: CatalogUseCase,
    private val connectivityUseCase: ConnectivityUseCase,
    private val tikTokApiProvider: TikTokApiProvider,
    private val customersUseCase: CustomersUseCase

) : ViewModel<ProductDetailViewModel.Input, ProductDetailViewModel.Output> {

    /**
     * Field injection fills the lateinit properties, so viewModel must only be called after
     * injection, or reading them throws.
     */
    class ProductDetailViewModelProvider @Inject constructor() : ViewModelProvider<ProductDetailParameter, ProductDetailViewModel> {

        @Inject protected lateinit var catalogUseCase: CatalogUseCase
        @Inject protected lateinit var router: ProductDetailRouter
        @Inject protected lateinit var connectivityUseCase: ConnectivityUseCase
        @Inject lateinit var customersUseCase: CustomersUseCase

        /**
         * Taken once when the provider is built and passed to every view model it creates.
         */
        private val tikTokApiProvider = TikTokApiProvider.instance()

        override fun viewModel(param: ProductDetailParameter) = ProductDetailViewModel(
            param = param,
            router = router,
            catalog = catalogUseCase,
            connectivityUseCase = connectivityUseCase,
            tikTokApiProvider,
            customersUseCase
        )
    }

    /**
     * Streams coming from the view. division is a plain value, used only as the content category
     * of the analytics event.
     */
    data class Input(
        val viewReady: Observable<Unit>,
        val relatedItemSelected: Observable<ProductDetailParameter>,
        val imageZoomRequested: Observable<PinchToZoomImageView.ZoomRequest>,
        val descriptionClicked: Observable<Pair<String, String>>,
        val widgetAction: Observable<ProductDetailWidgetAction>,
        val addToBagError: Observable<Pair<String, String>>,
        val addToBagLoading: Observable<Boolean>,
        val addToWishListClicked: Observable<Unit>,
        val searchBarClicked: Observable<Unit>,
        val addToBagSuccess: Observable<Unit>,
        val addToWishListError: PublishSubject<String>,
        val division: Division,
    )

    /**
     * The view binds to these streams. canAddToBag pairs a flag with a reason that is null only
     * when adding is allowed.
     */
    class Output(
        val product: Observable<Product>,
        val productInfo: Observable<ProductDetailInfo>,
        val productGroups: Observable<List<RelatedProductGroupData>>,
        val imageZoomRequested: Observable<PinchToZoomImageView.ZoomRequest>,
        val loadingProduct: Observable<Boolean>,
        val error: Observable<String>,
        val connected: Observable<Boolean>,
        val addToBagError: Observable<Pair<String, String>>,
        val addToBagLoading: Observable<Boolean>,
        val addToBagSuccess: Observable<String>,
        val addToBagBundleSuccess: Observable<Boolean>,
        val addToWishListError: PublishSubject<String>,
        val canAddToBag: Observable<Pair<Boolean, String?>>,
        val canAddToWishlist: Observable<Boolean>,
    )

    /**
     * Builds the stream graph once per screen. The product fetch starts from viewReady, so nothing
     * loads until the view emits there.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): ProductDetailViewModel.Output {
        val connected = connectivityUseCase.isConnected()

        val errorTracker = ErrorTracker()
        val loadingProductIndicator = ActivityIndicator()

        // Shared so that the one viewReady upstream is not subscribed again by each downstream
        // chain.
        val sharedInput: Observable<Unit> = input.viewReady.share()

        // FETCH PRODUCT
        val product = sharedInput.map { param }
            .flatMapSafe { param ->
                val paramIsSku = param.fetchParamIsSku()

                val page = param.productParam

                // When a product URL is given, a failed lookup by SKU or parameter falls back to a
                // lookup by URL; without a URL, the error goes on to the error tracker.
                val productOptionRequest: Single<Product> =
                    if (param.productUrl != null) {
                        // The first argument is the SKU for simple-SKU parameters and productParam
                        // otherwise; the SKU is also passed on its own in either case.
                        catalog.getProductDetails(
                            if (param.isSimpleSku) param.productSku else page,
                            paramIsSku,
                            param.productSku
                        ).onErrorResumeNext(
                            catalog.getProductDetailsFromURL(param.productUrl)
                        )
                    } else {
                        catalog.getProductDetails(
                            if (param.isSimpleSku) param.productSku else page,
                            paramIsSku,
                            param.productSku
                        )
                    }

                // The error is recorded by errorTracker, then swallowed into an empty stream, so a
                // failed fetch emits no product and the outer chain stays alive.
                productOptionRequest
                    .subscribeOn(Schedulers.io())
                    .trackActivity(loadingProductIndicator)
                    .trackError(errorTracker)
                    .toObservable()
                    .onErrorResumeNext(Observable.empty())
            }
            .share()

        // Starts with a placeholder built from the navigation parameters so the header can render
        // at once; the fetched product's info follows. The price is the first option's price when
        // one exists, otherwise the product price.
        val productInfo = product
            .map { product ->
                BundleProductInfo.products = listOf(product)
                // The bundle flag is true when the product has any bundled items.
                ProductDetailInfo(
                    product.name,
                    product.sku,
                    product.brand,
                    product.priceForFirstOption() ?: product.price,
                    product,
                    product.bundledItems.isNotEmpty(),
                    listOf(product)
                )
            }.startWith(
                ProductDetailInfo(
                    name = param.productName,
                    sku = param.productSku,
                    brand = param.productBrand,
                    price = Price.Standard(param.productPrice)
                )
            )

        // Because startWith emits first, take(1) always gets the placeholder, so the event carries
        // the parameter values and the analytics call is made once.
        productInfo
            .take(1)
            .flatMapSafe {
                // Falls back to the info's own SKU when no product is attached.
                val sku = it.product?.sku
                    ?: it.sku
                val name = it.name
                val amount = it.price.simplePrice.asMetaDouble()
                val brand = it.brand
                val event = AdvancedEvent(
                    "ViewContent",
                    sku,
                    name,
                    price = amount,
                    quantity = 0,
                    brand = brand,
                    contentCategory = input.division.toString()
                )

                // The empty drive body only subscribes, so the analytics request is actually sent.
                tikTokApiProvider.tagAdvancedEvent(event)
                    .toObservable()
            }
            .drive { }
            .disposedBy(disposeBag)

        // ROUTING
        input.relatedItemSelected
            .drive {
                router.goTo(ProductDetailRoute.RelatedItem(it))
            }
            .disposedBy(disposeBag)

        input.descriptionClicked
            .drive {
                // The check ignores case: a tab titled "Description" opens the Description route,
                // while "Delivery" opens InfoTab. Both keep the original title and HTML.
                with(it.first.lowercase()) {
                    if (this == DESCRIPTION) {
                        router.goTo(ProductDetailRoute.Description(
                            title = it.first,
                            html = it.second,
                            template = R.raw.description
                        ))
                    } else {
                        router.goTo(ProductDetailRoute.InfoTab(
                            title = it.first,
                            html = it.second,
                            template = R.raw.description
                        ))
                    }
                }
            }
            .disposedBy(disposeBag)

        // PRODUCT RECOMMENDATIONS
        val bindPair = BehaviorSubject
            .create<Pair<ProductRecommendations?, Product>>()

        // A failed recommendations call is logged and turned into a null pair, so the groups below
        // fall back to the product's own lists instead of ending the stream.
        product
            .flatMapSafe { product ->
                catalog.getProductRecommendations(
                    product
                ).map { Pair<ProductRecommendations?, Product>(it, product) }
                    .onErrorReturn {
                        Timber.e(it)
                        Pair(null, product)
                    }
                    .toObservable()
            }
            .bindTo(bindPair, disposeBag)

        val recentlyViewedPair: Observable<Pair<String?, List<Category.CategoryProduct>>> =
            bindPair.map {
                // Uses this keyed recommendation's products when present; otherwise it uses the
                // product's recently viewed list and a null title.
                val recommendation = it.first?.recommendations?.get("nosto-page-product3")

                Pair(
                    first = recommendation?.title,
                    second = recommendation?.recommendedProducts ?: it.second.recentlyViewedProducts
                )
            }

        // A null title is replaced with the default constant.
        val recentlyViewedProducts = recentlyViewedPair.map{
            RelatedProductGroupData(
                    products = it.second,
                    type = RelatedProductType.RecentProduct,
                    title = it.first ?: RECENTLY_VIEWED_TITLE
            )
        }

        // Same fallback as above, with a different recommendation key and the product's related
        // list.
        val relatedProductsPair = bindPair.map {
            val recommendation = it.first?.recommendations?.get("nosto-page-product2")
            
            Pair(
                first = recommendation?.title,
                second = recommendation?.recommendedProducts ?: it.second.relatedProducts
            )
        }

        val relatedProducts = relatedProductsPair.map{
            RelatedProductGroupData(
                    products = it.second,
                    type = RelatedProductType.RelatedProduct,
                    title = it.first ?: YOU_MAY_LIKE_TITLE
            )
        }

        // Same fallback again, for the upsell list.
        val upsellPair = bindPair.map {
            val recommendation = it.first?.recommendations?.get("nosto-page-product1")
            
            Pair(
                first = recommendation?.title,
                second = recommendation?.recommendedProducts ?: it.second.upsellProducts
            )
        }

        val upsellProducts = upsellPair.map{
            RelatedProductGroupData(
                    products = it.second,
                    type = RelatedProductType.UpsellProduct,
                    title = it.first ?: COMPLETE_THE_LOOK_TITLE
            )
        }

        // Emits only after all three groups have a value. The order is recently viewed, related,
        // then upsell, and empty groups are dropped: with an empty upsell list, the result holds
        // two groups.
        val productGroups = Observables.combineLatest(
            recentlyViewedProducts,
            relatedProducts,
            upsellProducts

        ).map {
            listOf(
                it.first,
                it.second,
                it.third,

            ).filter{ it.products.isNotEmpty() }
        }

        // Actions sent before any product has loaded are dropped by withLatestFrom. Only a
        // SizeChart action on a product with a size chart block id navigates.
        input.widgetAction
            .withLatestFrom(product.map { it })
            .drive { (action, product) ->
                product.sizeChartBlockId?.let { blockId ->
                    if (action is ProductDetailWidgetAction.SizeChart) {
                        router.goTo(ProductDetailRoute.SizeChart(blockId))
                    }
                }
            }
            .disposedBy(disposeBag)

        // Options [out of stock, in stock] pick the in-stock one and give (true, null). All
        // options out of stock pick the first one and give (false, "Out of Stock"). No options
        // give (false, "No Products Available").
        val canAddToBag = product.map { productItem ->
                // Prefer an in-stock option, otherwise fall back to the first option
                val defaultStock = productItem.simpleProducts.firstOrNull { it.inStock }
                    ?: productItem.simpleProducts.firstOrNull()

                defaultStock?.let {
                    if (it.inStock) {
                        true to null
                    } else {
                        false to "Out of Stock"
                    }
                } ?: run {
                    false to "No Products Available"
                }
        }
        
        // Emits once per wishlist click: true only when the customer is signed in.
        val canAddToWishList = input.addToWishListClicked.flatMapSafe {
            customersUseCase.getSignInStatus().map {
                (it is SignInStatus.SignedIn)
            }
        }

        // ROUTING
        input.searchBarClicked
            .drive {
                router.goTo(ProductDetailRoute.ShowSearch)
            }
            .disposedBy(disposeBag)

        // Every tracked fetch error is shown as the same fixed message. Add-to-bag successes
        // become the latest product name and are dropped before a product loads. The bundle
        // success value is read once, when transform runs.
        return Output(
            product,
            productInfo,
            productGroups,
            input.imageZoomRequested,
            loadingProductIndicator.observe(),
            errorTracker.observe().map { "There was a problem viewing that product." },
            connected,
            input.addToBagError,
            input.addToBagLoading,
            input.addToBagSuccess.withLatestFrom(
                product.map{ product -> product.name }
            ).map {
                it.second
            },
            Observable.just(BundleProductInfo.isSuccessful),
            input.addToWishListError,
            canAddToBag,
            canAddToWishList,
        )
    }

    /**
     * The titles are defaults for recommendation groups that arrive without a title. DESCRIPTION
     * is compared with the lowercased tab title.
     */
    companion object {
        private const val COMPLETE_THE_LOOK_TITLE = "COMPLETE THE LOOK"
        private const val YOU_MAY_LIKE_TITLE = "YOU MAY ALSO LIKE"
        private const val RECENTLY_VIEWED_TITLE = "RECENTLY VIEWED"
        private const val DESCRIPTION = "description"
    }
}
