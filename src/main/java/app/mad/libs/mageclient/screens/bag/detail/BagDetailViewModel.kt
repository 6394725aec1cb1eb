/*
 * Backs a shopping-bag screen by turning the screen's input streams into the streams the view
 * renders. A cart is fetched when the view is ready and again on refresh or after a checkbox
 * change, and that shared cart drives the item list, totals and the recommendations. Delete,
 * move-to-wishlist, quantity and checkbox actions each call CartsUseCase and yield a new Cart, and
 * these are merged into one update stream that rewrites the item list the selection logic reads.
 * Navigation and checkout decisions go through the router. The injected fields must be set before
 * transform is called, because transform reads connectivity at once.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.NostoCategory
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.WishlistUseCase
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.screens.bag.components.adapters.CouponState
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutError
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorTracker
import app.mad.libs.mageclient.screens.bag.detail.data.BagCheckboxUpdate
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.mageclient.util.tikTok.AdvancedEvent
import app.mad.libs.mageclient.util.tikTok.Contents
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Stateless between calls: every stream and subject is created inside transform, so each call
 * builds an independent pipeline whose subscriptions are tied to the given DisposeBag.
 */
class BagDetailViewModel @Inject constructor() :
    ViewModel<BagDetailViewModel.Input, BagDetailViewModel.Output> {

    /**
     * Streams of user actions from the view. The division here is used only for the TikTok event
     * contents, while item images use the injected division field.
     */
    data class Input(
        val productAtIndexSelected: Observable<Int>,
        val viewReady: Observable<Unit>,
        val refreshCart: Observable<Unit>,
        val checkoutButtonTapped: Observable<Unit>,
        val bagItemClicked: Observable<BagItemData>,
        val recommendedItemClicked: Observable<ProductDetailParameter>,
        val relatedItemsClicked: Observable<ProductDetailParameter>,
        val recentlyViewedClicked: Observable<ProductDetailParameter>,
        val selectedItems: Observable<List<BagItemData>>,
        val selectAllItems: Observable<Boolean>,
        val onEditPressed: Observable<Unit>,
        val onDonePressed: Observable<Unit>,
        val deletePressed: Observable<Unit>,
        val wishlistPressed: Observable<Unit>,
        val updateQuantity: Observable<BagQuantityUpdate>,
        val updateCheckbox: Observable<BagCheckboxUpdate>,
        val onErrorButtonPressed: Observable<Unit>,
        val helpClicked: Observable<Unit>,
        val reduceToZero: Observable<BagQuantityUpdate>,
        val removeAllPressed: Observable<Unit>,
        val division: Division
    )

    /**
     * selectedProducts never emits. The item list for the view is published as productsInBag.
     */
    data class Output(
        val productsInBag: Observable<List<BagItemData>>,
        val totalPrice: Observable<String>,
        val totalItemQty: Observable<Int>,
        val selectedProducts: Observable<List<Boolean>>,
        val activity: Observable<Boolean>,
        val buttonActivity: Observable<Boolean>,
        val checkoutEnabled: Observable<Boolean>,
        val cartUpdated: Observable<Cart>,
        val editMode: Observable<BagDetailEditMode>,
        val allSelected: Observable<Boolean>,
        val error: Observable<CheckoutError>,
        val recommendedProducts: Observable<List<NostoCategory>>,
        val connected: Observable<Boolean>,
        val discount: Observable<String>
    )

    /**
     * Injected after construction as a lateinit field. Reading any of these before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cartsUseCase: CartsUseCase

    @Inject
    protected lateinit var wishlistUseCase: WishlistUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    protected lateinit var division: Division

    @Inject
    protected lateinit var router: BagDetailRouter

    /**
     * Obtained once when the view model is constructed and reused for every cart event tagged in
     * transform.
     */
    private val tikTokApiProvider = TikTokApiProvider.instance()

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        // Fired when a checkbox update succeeds or fails. It both refetches the cart and switches
        // edit mode back to View.
        val removeUpdateTrigger = PublishSubject.create<Unit>()
        // Shared by the cart fetches, removals, wishlist moves and checkbox updates, so the
        // activity output covers all of them.
        val bagActivityPublisher = ActivityIndicator(true)
        // Set to true when a quantity update is subscribed and to false when it emits or fails.
        val buttonActivitySubject = PublishSubject.create<Boolean>()
        // Emits false after a delete or a wishlist move. It is merged with the select-all toggle,
        // so it runs through the same SetAllItemsSelected mapping.
        val postBoolean = PublishSubject.create<Boolean>()
        // Holds the latest item list for the selection and removal streams. As a PublishSubject it
        // has no value until the first cart arrives, so withLatestFrom drops selection events that
        // come earlier.
        val productsInCart = PublishSubject.create<List<BagItemData.ForCart>>()
        val errorTracker = CheckoutErrorTracker()
        val connected = connectivity.isConnected()
        val viewReady = input.viewReady.share()
        val push = input.onDonePressed.share()

        val cartOnViewReady = viewReady
            .flatMapSafe {
                fetchCart()
                    .subscribeOn(Schedulers.io())
                    .trackActivity(bagActivityPublisher)
                    .flatMapSafe { Observable.just(it) }
            }

        val cartOnRefresh = input.refreshCart.mergeWith(removeUpdateTrigger).flatMapSafe {
            fetchCart()
                .subscribeOn(Schedulers.io())
                .trackActivity(bagActivityPublisher)
        }

        // Shared because many chains below subscribe to the cart. Without share, each subscriber
        // would start its own fetchCart for every view-ready or refresh event.
        val cart = Observable.merge(cartOnViewReady, cartOnRefresh).share()

        // Every cart emission, including refetches, tags an InitiateCheckout event with one
        // Contents entry per cart item. The returned value is ignored.
        cart
            .flatMapSafe { newCart ->
                val tiktokContents = newCart.items.map { item ->
                    Contents(
                        item.cartPrice.simplePrice.asMetaDouble(),
                        item.qty,
                        item.product.sku,
                        item.product.name,
                        item.product.brand,
                        input.division.toString()
                    )
                }
                tikTokApiProvider.tagCartEvent(
                    AdvancedEvent(
                        event = "InitiateCheckout",
                        contents = tiktokContents,
                    )
                ).toObservable()
            }
            .drive { }
            .disposedBy(disposeBag)

        // Edit mode turns to Edit only on the edit button. Done, refresh and a finished checkbox
        // update all return it to View.
        val editModeChange = Observable.merge(
            input.onEditPressed.map { BagDetailEditMode.Edit },
            push.map { BagDetailEditMode.View },
            input.refreshCart.map { BagDetailEditMode.View },
            removeUpdateTrigger.map { BagDetailEditMode.View }
        )

        val productsInBag = cart.map { asBagItemData(it) }

        // Each fetched cart replaces the list held in productsInCart. This discards any selection
        // made on the previous list.
        productsInBag.bindTo(productsInCart, disposeBag)

        val selectAllTrigger = Observable.merge(
            input.selectAllItems,
            postBoolean
        )

        val selectAll = selectAllTrigger.withLatestFrom(productsInCart)
            .map(SetAllItemsSelected)

        // Applies the view's current selection to the latest cart-derived list, producing the same
        // element type as selectAll.
        val selectOne = input.selectedItems.withLatestFrom(productsInCart)
            .map(ApplySelectionToOriginal)

        // The latest list with its selection flags. Delete and wishlist read it to decide which
        // items to act on.
        val allComponentsSelected = Observable.merge(
            selectAll,
            selectOne,
            productsInCart
        ).share()

        // Guest status is checked only when the button is tapped. The client-side checkout state
        // is reset before routing.
        input.checkoutButtonTapped
            .flatMapSafe {
                cartsUseCase.isGuestCheckout()
                    .toObservable()
            }
            .drive { isGuestCheckout ->
                ClientSideCheckoutState.reset()
                // A guest flow left by an earlier checkout would send "Continue as Guest" back to the bag.
                ClientSideCheckoutState.isGuestCheckoutFlow(false)
                // A guest cart goes to the guest prompt. Any other cart goes straight to delivery.
                if (isGuestCheckout) router.goTo(BagDetailRoute.GuestCheckoutPrompt)
                else router.goTo(BagDetailRoute.BagDelivery)
            }
            .disposedBy(disposeBag)

        // Cart items open the product page with their variant SKU and a simple-product flag. Any
        // other item kind passes only its id, name and SKU.
        input.bagItemClicked
            .drive { item ->
                val productDetailParameter = if (item is BagItemData.ForCart) {
                    val parameter = ProductDetailParameter(
                        productParam = item.cartProduct.product.id,
                        productName = item.name,
                        productSku = item.sku,
                        selectedSku = item.cartProduct.variantSku,
                        isSimpleSku = item.cartProduct.product.type == Category.CategoryProduct.ProductType.Simple
                    )
                    parameter
                } else {
                    ProductDetailParameter(productParam = item.id, productName = item.name, productSku = item.sku)
                }
                router.goTo(BagDetailRoute.ProductDetail(productDetailParameter))
            }.disposedBy(disposeBag)

        input.recommendedItemClicked
            .drive {
                router.goTo(BagDetailRoute.ProductDetail(it))
            }.disposedBy(disposeBag)

        input.recentlyViewedClicked
            .drive {
                router.goTo(BagDetailRoute.ProductDetail(it))
            }.disposedBy(disposeBag)

        input.relatedItemsClicked
            .drive {
                router.goTo(BagDetailRoute.ProductDetail(it))
            }.disposedBy(disposeBag)

        input.helpClicked
            .drive { router.goTo(BagDetailRoute.HelpRoute) }.disposedBy(disposeBag)

        // Built from the first cart only, so later refetches do not change it.
        val initialCoupon = cart
            .take(1)
            .map {
                InitialCouponState(it)
            }

        // Removes every item whose isInStock is false, then refetches the cart. Unlike delete,
        // there is no isNotEmpty guard, so a bag with everything in stock still calls removeItems
        // with an empty list.
        val removedNotAvailableProducts = input.removeAllPressed
            .takeLatestFrom(productsInCart)
            .flatMapSafe { dataList ->
                val products = dataList.filter { !it.isInStock }.map { it.cartProduct }
                cartsUseCase.removeItems(products)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .flatMapSafe {
                        fetchCart().trackActivity(bagActivityPublisher)
                    }
                    .trackActivity(bagActivityPublisher)
            }

        // Deletes only the selected items, and an empty selection is dropped before any call is
        // made. After removal the cart is refetched, so the emitted Cart reflects the server's
        // state.
        val removedProducts = input.deletePressed
            .takeLatestFrom(allComponentsSelected)
            .map {
                it.filter { item -> item.isSelected }
            }
            .filter {
                it.isNotEmpty()
            }
            .flatMapSafe { dataList ->
                val products = dataList.map { it.cartProduct }
                cartsUseCase.removeItems(products)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .trackError(errorTracker.errorTracker)
                    .doOnNext {
                        removedItemsHandler(dataList, it)
                    }
                    .flatMapSafe {
                        fetchCart().trackActivity(bagActivityPublisher)
                    }
                    .trackActivity(bagActivityPublisher)
            }
            .map {
                it
            }
            .doOnNext {
                // Sends false into the select-all path once the refetched cart has been emitted.
                postBoolean.onNext(false)
            }

        // Moves the selected items, and an empty selection is ignored. The Cart returned by
        // moveItemsToWishlist is emitted directly, with no refetch.
        val movedToWishlist = input.wishlistPressed
            .takeLatestFrom(allComponentsSelected)
            .map {
                it.filter { item -> item.isSelected }
            }
            .filter {
                it.isNotEmpty()
            }
            .flatMapSafe { dataList ->
                val products = dataList.map { it.cartProduct }
                cartsUseCase.moveItemsToWishlist(products)
                    .trackError(errorTracker.errorTracker)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .trackActivity(bagActivityPublisher)
            }.doOnNext {
                postBoolean.onNext(false)
            }

        // Builds a copy of the cart product with the requested quantity. It yields null for items
        // that are not cart items.
        val unwrappedQuantityUpdate = input.updateQuantity
            .mapIfNotNull { update ->
                (update.item as? BagItemData.ForCart)?.cartProduct?.copy(qty = update.newQuantity)
            }

        // Cart items with the latest requested quantity applied, alongside the fetched cart items
        val cartItemClippedChanges = Observable.merge(
            unwrappedQuantityUpdate
                .withLatestFrom(cart.map { it.items })
                .scan(emptyList<CartProduct>()) { _, (updatedProduct, items) ->
                    items.map { product -> if (product.id == updatedProduct.id) updatedProduct else product }
                },
            cart.map { it.items }
        )

        // Every Cart-producing action feeds this single shared stream. Totals, discount, quantity,
        // checkout state and the item list all derive from it.
        val updateCartItems = Observable.merge(
            listOf(
                cart,
                removedProducts,
                removedNotAvailableProducts,
                movedToWishlist,
                input.updateQuantity.withLatestFrom(cartItemClippedChanges)
                    .switchMapSafe {
                        val fullCart = it.second
                        val selectedCart =
                            fullCart.filter { cartProduct -> cartProduct.id == it.first.item.id }
                        cartsUseCase.updateCartItems(selectedCart)
                            .toObservable()
                            .trackError(errorTracker.errorTracker)
                            .doOnSubscribe { buttonActivitySubject.onNext(true) }
                            .doOnError { buttonActivitySubject.onNext(false) }
                            .doOnNext { buttonActivitySubject.onNext(false) }
                    },

                input.reduceToZero.withLatestFrom(cartItemClippedChanges)
                    .switchMapSafe {
                        val fullCart = it.second
                        val selectedCart =
                            fullCart.filter { cartProduct -> cartProduct.id == it.first.item.id }
                                .map { product -> product.copy(qty = it.first.newQuantity) }
                        cartsUseCase.updateCartItems(selectedCart)
                            .toObservable()
                            .trackError(errorTracker.errorTracker)
                            .doOnSubscribe { buttonActivitySubject.onNext(true) }
                            .doOnError { buttonActivitySubject.onNext(false) }
                            .doOnNext { buttonActivitySubject.onNext(false) }
                    },
                input.updateCheckbox
                    .mapIfNotNull { update ->
                        val (item, isChecked) = update
                        (item as? BagItemData.ForCart)?.let { it to isChecked }
                    }
                    .switchMapSafe {
                        val (item, isChecked) = it
                        cartsUseCase.updateCheckboxState(item.cartProduct, isChecked)
                            .doOnError { removeUpdateTrigger.onNext(Unit) }
                            .doOnSuccess { removeUpdateTrigger.onNext(Unit) }
                            .toObservable()
                            .trackActivity(bagActivityPublisher)
                    }
            )
        ).share()

        // Keeps productsInCart current after every change, so later selection, delete and wishlist
        // actions act on the updated items.
        updateCartItems.map {
            asBagItemData(it)
        }.bindTo(productsInCart, disposeBag)

        val unitPrice = updateCartItems.map(GrandTotalText)

        val discount = updateCartItems.map(TransformDiscount)

        // Shared so that the item count is computed once per update however many views subscribe.
        val itemQuantity = updateCartItems.map(ItemQuantitySum).share()

        val activityIndicator = updateCartItems.map(TransformCheckoutEnabled)

        // Combines the raw list, the selection state and the update results, so the view sees both
        // new data and selection changes.
        val updatedProductsInBag = Observable.merge(
            productsInCart,
            allComponentsSelected,
            updateCartItems.map {
                asBagItemData(it)
            }
        ).share()

        input.onErrorButtonPressed
            .drive { router.goBack() }
            .disposedBy(disposeBag)

        val cartUpdated = updateCartItems

        // An empty bag reports true, because all() on an empty list is true.
        val checkSelect = updatedProductsInBag.map {
            it.all { item -> item.isSelected }
        }

        // Fetched once, for the first cart only, using its subtotal including tax and the current
        // currency. Any error becomes an empty list, so the output never ends with an error.
        val recommended = cart
            .take(1)
            .flatMapSafe { cart ->
                cartsUseCase.getCartRecommendations(
                    cart.prices.subtotalIncludingTax.value.toDouble(),
                    cart,
                    AnalyticsService.currentCurrency.value
                )
                    .onErrorReturn {
                        listOf()
                    }
                    .toObservable()
            }

        val selectedIndex = updatedProductsInBag
            .map {
                // Widens List<BagItemData.ForCart> to List<BagItemData> to match the Output type.
                it as List<BagItemData>
            }

        val selectedProducts: Observable<List<Boolean>> = Observable.never()

        return Output(
            productsInBag = selectedIndex,
            totalPrice = unitPrice,
            totalItemQty = itemQuantity,
            selectedProducts = selectedProducts,
            activity = bagActivityPublisher.observe(),
            buttonActivity = buttonActivitySubject,
            checkoutEnabled = activityIndicator,
            cartUpdated = cartUpdated,
            editMode = editModeChange,
            allSelected = checkSelect,
            error = errorTracker.observe(),
            recommendedProducts = recommended,
            connected = connected,
            discount = discount
        )
    }

    private fun removedItemsHandler(items: List<BagItemData.ForCart>, cart: Cart) {
    }

    /**
     * Converts each cart item into a ForCart row with one image. The image uses scene7Sku when
     * present and the product SKU otherwise. An item counts as in stock only when salableQty is
     * above zero, so zero or a negative amount marks it out of stock.
     */
    private fun asBagItemData(cart: Cart): List<BagItemData.ForCart> {
        return cart.items.map { item ->
            val imageForProduct =
                Scene7Image.defaultImageForSku(item.scene7Sku ?: item.product.sku, division).url
            val isInStock = item.salableQty > 0
            BagItemData.ForCart(
                item, item.id, item.product.name, item.variantSku, item.selectedOptions, item.cartPrice,
                item.qty, false, isInStock, item.checkboxOption?.let { checkbox ->
                    BagItemData.Checkbox(checkbox.label, checkbox.selected, checkbox.price)
                }, listOf(imageForProduct)
            )
        }
    }

    /**
     * Turns the cart request into an Observable subscribed on the io scheduler. Callers add
     * activity tracking themselves.
     */
    private fun fetchCart(): Observable<Cart> {
        return cartsUseCase.getCart().subscribeOn(Schedulers.io()).toObservable()
    }

    /**
     * A failed addCoupon is turned into the unchanged current cart paired with an error state, so
     * the returned Observable completes normally instead of failing.
     */
    private fun applyCoupon(currentCart: Cart, couponCode: String): Observable<Pair<Cart, CouponState>> {
        return cartsUseCase.addCoupon(couponCode)
            .toObservable()
            .map(ApplyCouponFound)
            .onErrorReturn {
                Pair(currentCart, CouponState.Error("Unable to apply coupon."))
            }
    }

    /**
     * Pairs the resulting cart with CouponState.None. Errors from removeCoupon are not caught here
     * and reach the subscriber.
     */
    private fun removeCoupon(): Observable<Pair<Cart, CouponState>> {
        return cartsUseCase.removeCoupon().toObservable()
            .map {
                Pair(it, CouponState.None)
            }
    }
}
