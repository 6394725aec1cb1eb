/*
 * Turns the product detail screen's inputs into streams for adding the chosen product to the bag,
 * a gift registry, a B2B order list or the wishlist. The selected product, simple product,
 * quantity and checkbox toggle combine into one ProductToBagConfiguration, and each add action
 * samples its latest value. The add chains feed one ErrorTracker, and each has its own loading
 * flag. Order lists are also cached in the companion so that a later transform can show them at
 * once. All injected fields must be set before transform is called, because it reads division and
 * the use cases while building the streams.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.domain.usecases.WishlistUseCase
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.toBooleanObservable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRoute
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.util.tikTok.AdvancedEvent
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProductDetailBagViewModel @Inject constructor() : ViewModel<ProductDetailBagViewModel.Input, ProductDetailBagViewModel.Output> {

    /**
     * Used by both event-tagging chains below: the wishlist event and the add-to-cart event.
     */
    private val tikTokApiProvider = TikTokApiProvider.instance()

    /**
     * Because it lives in the companion, every instance shares this cache. It is written each time
     * order lists arrive and read only while transform builds its streams. An empty list is never
     * replayed.
     */
    companion object {
        // Last known order lists, emitted first on the next transform
        internal var previousOrderLists: List<OrderList>? = null
    }

    /**
     * Injected dependencies
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var b2bUseCase: B2BUseCase

    @Inject
    lateinit var cartsUseCase: CartsUseCase

    @Inject
    lateinit var customersUseCase: CustomersUseCase

    /**
     * Decides which streams transform builds. Home and Apparel get gift registries, only Home gets
     * order lists, and any other division gets fixed empty lists. Its toString() is also sent as
     * the content category of both tracking events.
     */
    @Inject
    lateinit var division: Division

    @Inject
    lateinit var giftRegistryUseCase: GiftRegistryUseCase

    /**
     * Used only to send a signed-out user to sign-in after a favourites tap.
     */
    @Inject
    protected lateinit var router: ProductDetailRouter

    @Inject
    lateinit var wishlistUseCase: WishlistUseCase

    /**
     * Define types used to communicate with this view model.
     */

    data class Input(
        val product: Observable<Product>,
        val productLoading: Observable<Boolean>,
        val addItemToBag: Observable<Unit>,
        val addItemToGiftRegistry: Observable<GiftRegistry>,
        val addItemToOrderList: Observable<OrderList>,
        val currentSimpleProduct: Observable<Product.SimpleProduct>,
        val currentQuantity: Observable<Int>,
        val toggleCheckBox: Observable<Boolean>,
        val favouritesClicked: Observable<Unit>
    )

    /**
     * The currently selected product, simple product, quantity and checkbox option.
     */
    internal data class Configuration(val product: Product, val simpleProduct: Product.SimpleProduct, val quantity: Int, val checkboxOption: Nullable<Product.CheckboxOption>)

    /**
     * The values needed to add the selected product to the bag, a registry or an order list.
     */
    internal data class ProductToBagConfiguration(val qty: Int, val simple: String, val parent: String, val optionUids: List<String>, val price: Price)


    /**
     * itemAddedToBag is the shared add-to-bag stream. favouritesUpdatedError carries messages from
     * every chain that reports to the shared error tracker, not only from the favourites chain.
     */
    class Output(
        val productLoading: Observable<Boolean>,
        val canAddToBag: Observable<Pair<Boolean, String?>>,
        val canAddToGiftRegistry: Observable<List<GiftRegistry>>,
        val b2bOrderLists: Observable<List<OrderList>>,
        val itemAddedToBag: Observable<Boolean>,
        val insufficientQty: Observable<Unit>,
        val checkboxOption: Observable<Product.CheckboxOption>,
        val addToBagLoading: Observable<Boolean>,
        val addToRegistryLoading: Observable<Boolean>,
        val addToOrderListLoading: Observable<Boolean>,
        val addToBagSuccess: PublishSubject<Unit>,
        val favouritesUpdated: Observable<Boolean>,
        val favouritesUpdatedError: Observable<String>,
        val isHeartBusy: Observable<Boolean>
    )

    /**
     *
     * The business logic of this view model.
     *
     * Inputs are converted to outputs depending on the logic described in this transform function
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Shared by the favourites, order list, gift registry and add-to-bag chains. Its errors
        // all reach Output as favouritesUpdatedError, as a message or, when the message is null,
        // as toString().
        val errorTracker = ErrorTracker()


        // Unlike the indicators below, this is switched by hand inside the add-to-bag chain and is
        // also handed to AddToBagErrorHandler. The false default gives new subscribers a value
        // before any tap.
        val addToBagLoading = BehaviorSubject.createDefault(false)
        // Each indicator starts false and follows trackActivity on its own chain.
        val addToOrderListLoading = ActivityIndicator(false)
        val addToRegistryLoading = ActivityIndicator(false)
        val favouritesSaving = ActivityIndicator(false)

        //Start with the initial qty (1)
        //Share so we can use more than once
        val quantity: Observable<Int> = input.currentQuantity.share().startWith(1)
        // Three subscribers below hang off these taps: the sign-in check, the wishlist event and
        // the save.
        val favourites = input.favouritesClicked.share()

        // Each tap re-fetches the customer, and a false result routes to sign-in. The save chain
        // makes the same check separately and drops taps that give false.
        favourites.flatMapSafe { customersUseCase.getCustomer().toBooleanObservable() }.drive { signedIn ->
            if (!signedIn) {
               router.goTo(ProductDetailRoute.SignInToFetchAccount)
            }
        }.disposedBy(disposeBag)

        // Add to wishlist TikTok event
        favourites.takeLatestFrom(input.product)
                .flatMapSafe {
                    val contentId = it.sku
                    val contentType = it.name
                    val price = it.price.simplePrice.asMetaDouble()
                    val brand = it.brand
                    val shopId = this.division.toString()
                    // The value is the product's simple price. The quantity is fixed at 1,
                    // whatever quantity is selected.
                    val event = AdvancedEvent(event = "AddToWishList", contentId=contentId, contentType=contentType, value=price, quantity=1, currency=brand, contentCategory=shopId)
                    tikTokApiProvider.tagAdvancedEvent(event = event).toObservable()
                }
            .drive {}
            .disposedBy(disposeBag)

        // save favorite
        val addedToFavourites = favourites.flatMapSafe {
            customersUseCase.getCustomer().toBooleanObservable()
        }.filter { it }
                .takeLatestFrom(Observables.combineLatest(input.product, input.currentSimpleProduct))
                .flatMapSafe {
                    val tmpSimpleSku = it.second.associatedSku
                    val parentProduct = it.first
                    val productId = parentProduct.sku
                    // A simple product carrying the parent SKU is replaced by the first real simple product
                    val associatedSku = if(tmpSimpleSku == productId) {
                        parentProduct.simpleProducts.firstOrNull()?.associatedSku ?: tmpSimpleSku
                    }
                    else {
                        tmpSimpleSku
                    }
                    wishlistUseCase.addProductsToWishlist(listOf(ProductConfiguration.WithSkus(associatedSku, parentProduct.sku, 1)))
                        .timeout(10, TimeUnit.SECONDS)
                        .trackError(errorTracker)
                        .trackActivity(favouritesSaving)
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                }
                .map { false }

        // Each toggle is paired with the latest product and turned into a Nullable checkbox
        // option. The initial Nullable(null) lets configuration emit before any toggle happens.
        val toggleCheckBox = input.toggleCheckBox.withLatestFrom(input.product)
                .map(TransformAssemblyToggle)
                .startWith(Nullable(null))

        // Only the first sign-in status is taken. The registry list is therefore loaded once per
        // transform and does not refresh after a later sign-in.
        val isSignedIn = customersUseCase.getSignInStatus().firstOrError()
                .map(TransformIsSignedInObservable)
                .toObservable()

        val canAddToGiftRegistry: Observable<List<GiftRegistry>> = when (division) {
            Division.Home,Division.Apparel -> isSignedIn.flatMapSafe { isSignedIn ->
                val hasOwnedRegistries = giftRegistryUseCase.hasOwnedRegistries(isSignedIn)
                hasOwnedRegistries.flatMapSafe {
                    // Signed in with owned registries gives the owned list, signed in without any
                    // gives an empty list, and signed out gives the saved registries.
                    if (isSignedIn) {
                        if (it) {
                            giftRegistryUseCase.getOwnedRegistries(true, isSignedIn)
                        } else {
                            Single.just(emptyList())
                        }
                    } else {
                        giftRegistryUseCase.getSavedRegistries()
                    }
                }.toObservable()
            }
            else -> Observable.just(emptyList())
        }

        val canAddToB2B = when (division) {
            Division.Home -> {
                // An inactive account yields an empty list without fetching order lists.
                b2bUseCase.isAccountActive().flatMapSafe { isActive ->
                    if (isActive) {
                        b2bUseCase.getOrderLists(true)
                    } else {
                        Single.just(emptyList())
                    }
                }.toObservable().doOnNext { previousOrderLists = it }
                        .let {
                            // This runs once, while transform builds the stream. It therefore
                            // reads lists cached by an earlier fetch, and a non-empty cache is
                            // shown before this fetch finishes.
                            previousOrderLists?.takeUnless { list -> list.isEmpty() }
                                    ?.let { orderLists -> it.startWith(orderLists) }
                                    ?: it
                        }
            }
            else -> Observable.just(emptyList<OrderList>())
        }

        //create configuration of product to be added to cart. This includes, product, current simple product, quantity and checkboxOption
        val configuration = Observables.combineLatest(input.product, input.currentSimpleProduct, quantity, toggleCheckBox) { product, simpleProduct, qty, checkboxOption ->
            Configuration(product, simpleProduct, qty, checkboxOption)
        }.map {
            // Holds the quantity, the simple SKU, the parent SKU, the option UIDs and the simple
            // price. The order list and registry calls use the parent, simple and quantity, while
            // the bag call uses the parent, quantity and option UIDs.
            ProductToBagConfiguration(it.quantity, it.simpleProduct.associatedSku, it.product.sku, it.simpleProduct.options.map { option ->
                option.uid
            }, it.simpleProduct.price)
        }

        // Quantity starts with 1 and the toggle starts with null, so this emits once product and
        // simple product have each emitted.
        configuration.drive {}.disposedBy(disposeBag)

        // Because of withLatestFrom, a tap that arrives before configuration has emitted is
        // dropped. The same holds for the registry and bag taps below. The result of the call is
        // ignored; only its loading flag and errors are tracked.
        input.addItemToOrderList
                .withLatestFrom(configuration)
                .flatMapSafe { (orderList, config) -> b2bUseCase.addItemToOrderList(orderList.id, config.parent, config.simple, config.qty).toObservable()
                        .trackActivity(addToOrderListLoading)
                        .trackError(errorTracker)
                }
                .drive {}
                .disposedBy(disposeBag)

        // use case to add an item to gift registry
        input.addItemToGiftRegistry
                .withLatestFrom(configuration)
                .flatMapSafe {
                    // first is the registry the user picked, and second is the latest
                    // configuration.
                    giftRegistryUseCase.addItemToGiftRegistry(it.first.id, ProductConfiguration.WithSkus(it.second.simple, it.second.parent, it.second.qty)).toObservable()
                            .trackActivity(addToRegistryLoading)
                            .trackError(errorTracker)
                }
                .drive {}
                .disposedBy(disposeBag)

        // Fed by a successful add and also by the error handler's recovery path. It drives the
        // add-to-cart event and is exposed as an output.
        val addToBagSuccess = PublishSubject.create<Unit>()
        // Only the error handler emits on this subject.
        val insufficientQty = PublishSubject.create<Unit>()
        // use case to add an item to the bag
        val addToBag = input.addItemToBag.flatMapSafe { cartsUseCase.getCartSummary(false).toObservable() }
                .withLatestFrom(configuration)
                .flatMapSafe { (summary, config) ->
                    addToBagLoading.onNext(true)
                    // The loading flag is set just before the request, and doFinally clears it on
                    // success, error or disposal. A failure re-reads the cart: a grown total counts
                    // as success, a quantity shortfall emits insufficientQty, and any other failure
                    // emits false. Only a failure of that re-read reaches the shared error tracker.
                    cartsUseCase.addProductsToCart(listOf(ProductConfiguration.WithOptions(config.parent, config.qty, config.optionUids)))
                            .andThen(Observable.just(Unit))
                            .doOnNext { addToBagSuccess.onNext(Unit) }
                            .map { true }
                            .onErrorResumeNext(AddToBagErrorHandler(this, summary.totalQuantity, insufficientQty, addToBagSuccess, addToBagLoading)::invoke)
                            .trackError(errorTracker)
                            .doFinally { addToBagLoading.onNext(false) }
                }
                .share()

        // Because addToBag is shared, this subscription and the Output hang off one upstream, so
        // one tap adds to the cart once.
        addToBag.drive {}.disposedBy(disposeBag)

        // add to cart TikTok event
        addToBagSuccess.takeLatestFrom(input.product)
                .flatMapSafe {
                    val contentId = it.sku
                    val contentType = it.name
                    val price = it.price.simplePrice.asMetaDouble()
                    val brand = it.brand
                    val shopId = this.division.toString()
                    // Fires for every addToBagSuccess emission, including those from the error
                    // handler's recovery path. As with the wishlist event, the quantity is 1 and
                    // not the selected quantity.
                    val event = AdvancedEvent(event = "AddToCart", contentId=contentId, contentType=contentType, value=price, quantity=1, currency=brand, contentCategory=shopId)
                    tikTokApiProvider.tagAdvancedEvent(event = event).toObservable()
                }
            .drive {}
            .disposedBy(disposeBag)

        // canAddToBag pairs stock status with the reason it cannot be added, e.g. (false, "Out of Stock").
        return ProductDetailBagViewModel.Output(
                input.productLoading,
                input.currentSimpleProduct.map(TransformCanAddToBag),
                canAddToGiftRegistry,
                canAddToB2B,
                addToBag,
                insufficientQty,
                input.product.mapIfNotNull(TransformCheckboxOptions),
                addToBagLoading,
                addToRegistryLoading.observe(),
                addToOrderListLoading.observe(),
                addToBagSuccess,
                addedToFavourites,
                errorTracker.observe().map { it.message ?: it.toString() },
                favouritesSaving.observe()
                )
    }
}
