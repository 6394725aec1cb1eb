/*
 * Drives a wish list detail screen with RxJava: transform wires the screen's input streams to the
 * wishlist and cart use cases and returns the streams the screen renders. Each load, refresh,
 * delete, move to bag and quantity change pushes its resulting Wishlist into one BehaviorSubject.
 * Item rows, selection, title, share link and the automatic exit are all derived from that
 * subject. Selection state lives only in the row objects passing through merged streams, while the
 * removed or moved item ids sit in a shared Ref that is read at each productsInWishList emission.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.domain.usecases.WishlistUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.util.scene7.Scene7Image
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The lateinit fields are injected after construction and must be set before transform runs, since
 * connectivity and content are read during transform itself and the rest inside its subscriptions.
 */
class WishListDetailsViewModel @Inject constructor() :
    ViewModel<WishListDetailsViewModel.Input, WishListDetailsViewModel.Output> {

    data class Input(
        val viewReady: Observable<WishListDetailsParam>,
        val productAtIndexSelected: Observable<Int>,
        val wishListItemClicked: Observable<BagItemData>,
        val selectedItems: Observable<List<BagItemData>>,
        val selectAllItems: Observable<Boolean>,
        val bagButtonClicked: Observable<Unit>,
        val deleteButtonClicked: Observable<Unit>,
        val gotoCheckoutClicked: Observable<Unit>,
        val editButtonPressed: Observable<Unit>,
        val doneButtonPressed: Observable<Unit>,
        val quantitiesUpdated: Observable<BagQuantityUpdate>,
        val refresh: Observable<Unit>
    )

    data class Output(
        val productsInWishList: Observable<Pair<List<BagItemData>, List<String>>>,
        val selectedProducts: Observable<List<Boolean>>,
        val activity: Observable<Boolean>,
        val wishListItemsMoved: Observable<Int>,
        val editMode: Observable<Boolean>,
        val shareCode: Observable<String>,
        val errors: Observable<String>,
        val connected: Observable<Boolean>,
        val title: Observable<String>
    )

    @Inject
    internal lateinit var wishlistUseCase: WishlistUseCase

    @Inject
    internal lateinit var cartsUseCase: CartsUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    @Inject
    protected lateinit var router: WishListDetailsRouter

    @Inject
    protected lateinit var division: Division

    @Inject
    protected lateinit var content: ContentUseCase

    /**
     * Any value pushed into this public subject is re-exposed as Output.wishListItemsMoved and
     * also switches edit mode on.
     */
    val wishListItemsMoved: PublishSubject<Int> = PublishSubject.create<Int>()

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // activityIndicator is handed to the load, delete, bag and quantity flows, and
        // errorTracker to the bag and quantity flows, so Output.activity and Output.errors report
        // those flows.
        val activityIndicator = ActivityIndicator(true)
        val errorTracker = ErrorTracker()
        val isConnected = connectivity.isConnected()

        // Items last moved to the bag, emitted together with the wishlist items
        val movedItems = Ref.ObjectRef<List<String>>().apply { element = emptyList() }

        // Shared because it is read twice: once to load the list and again, through
        // withLatestFrom, by the bag flow.
        val viewReady = input.viewReady.share()

        // Keeps the latest list: the screen subscribes (share link, title) after transform, when it may have arrived.
        val wishList = BehaviorSubject.create<Wishlist>()

        // A blank wishListId loads through wishlist(1), and any other id loads that shared list;
        // both run on the io scheduler and count toward the activity indicator, and every
        // viewReady emission loads again.
        viewReady
            .flatMapSafe { params ->
                (
                    if (params.wishListId.isBlank()) wishlistUseCase.wishlist(1)
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                    else
                        wishlistUseCase
                            .getSharedWishlist(params.wishListId)
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                    ).trackActivity(activityIndicator)
            }
            .bindTo(wishList, disposeBag)

        // Refresh always fetches through wishlist(1) without activity or error tracking and pushes
        // the result into wishList.
        input.refresh
            .flatMapSafe {
                wishlistUseCase.wishlist(1)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
            }.bindTo(wishList, disposeBag)

        // Shared so each Wishlist is mapped once for all downstream streams; mapped rows start
        // unselected.
        val wishListItems = wishList.map { wishlist -> mapToBagItem(wishlist) }.share()

        // Once select-all has emitted, every new wishlist emission re-applies its last value to
        // every row; for example, after select-all sends true, a reload yields every row selected
        // again.
        val selectDeselectAllItems = Observables.combineLatest(input.selectAllItems, wishListItems)
            .map { (selectAllItems, items) ->
                items.map { (it as BagItemData.ForWishList).copy(isSelected = selectAllItems) }
            }.share()

        val selectItem = Observable.merge(input.selectedItems, selectDeselectAllItems)

        // Rebuilds the current rows from the latest selection, matching on wishlistProduct.id;
        // rows absent from the selection keep their own state, which for freshly mapped rows is
        // unselected.
        val selectedItemUpdated = Observables.combineLatest(selectItem, wishListItems)
            .map { (selectedItems, items) ->
                items.map { bagItemUI ->
                    val wishListItem = bagItemUI as BagItemData.ForWishList

                    val selectedMatch = selectedItems.find {
                        (it as BagItemData.ForWishList).wishlistProduct.id == wishListItem.wishlistProduct.id
                    }

                    selectedMatch?.let {
                        wishListItem.copy(isSelected = it.isSelected)
                    } ?: bagItemUI
                }
            }

        // Whichever of the three emitted last is what the delete and bag buttons read, so a plain
        // wishlist emission leaves every row unselected.
        val selectedItems = Observable.merge(selectDeselectAllItems, selectedItemUpdated, wishListItems)

        // Only rows with isSelected set reach the removal step; its Wishlist result is shared
        // because wishList, edit mode, the shown rows and the automatic exit all use it.
        val deleteItems = input.deleteButtonClicked
            .takeLatestFrom(selectedItems.map { items -> items.filter { it.isSelected } })
            // The removed ids go to movedItems, so the next productsInWishList emission drops them from the screen.
            .flatMapSafe(RemoveSelectedWishlistItems(movedItems, this, activityIndicator))
            .share()

        deleteItems
            .bindTo(wishList, disposeBag)

        // Taps with nothing selected are dropped; the selected rows are paired with the current
        // Wishlist and then with the latest viewReady parameter, and the step's Wishlist result
        // replaces the current one.
        input.bagButtonClicked
            .takeLatestFrom(wishList)
            .withLatestFrom(selectedItems.map { items -> items.filter { it.isSelected } })
            .filter { it.second.isNotEmpty() }
            .map(WishListDetailsViewModelTransformAddItemsToCart3)
            .withLatestFrom(viewReady)
            // Own wish list: the selected items move to the cart and their ids go to movedItems,
            // so the next productsInWishList emission removes them; a shared one adds them.
            .flatMapSafe(WishListDetailsViewModelTransformAddItemsToCart4(movedItems, this, errorTracker, activityIndicator))
            .bindTo(wishList, disposeBag)

        // Rows shown on screen: each fresh list, each selection change and the list left after a
        // delete.
        val currentWishListItems = Observable.merge(
            wishListItems,
            selectedItems,
            deleteItems.map { mapToBagItem(it) }
        )

        // The tapped row must be a ForWishList; the product screen gets its wishlist product id,
        // sku, name and chosen simple sku.
        input.wishListItemClicked.drive(onNext = {
            router.goTo(
                WishListDetailsRoute.Product(
                    ProductDetailParameter(
                        productParam = (it as BagItemData.ForWishList).wishlistProduct.wishlistProductId,
                        productSku = (it as BagItemData.ForWishList).sku,
                        productName = (it as BagItemData.ForWishList).name,
                        selectedSku = (it as BagItemData.ForWishList).wishlistProduct.simpleSku
                    )
                )
            )
        }).disposedBy(disposeBag)

        input.gotoCheckoutClicked.drive(onNext = {
            router.goTo(WishListDetailsRoute.Cart)
        }).disposedBy(disposeBag)

        // Replaces the qty of the item whose id matches the updated row and keeps the untouched
        // Wishlist beside the new list; for example, items A (qty 1) and B (qty 2) with B set to 3
        // send [A 1, B 3].
        input.quantitiesUpdated.withLatestFrom(wishList)
            .map { (quantityUpdate, originalWishlist) ->
                val (itemId, quantity) = quantityUpdate.item.id to quantityUpdate.newQuantity
                // The original Wishlist travels along so that, if the update fails, the error goes
                // through errorTracker and that Wishlist is pushed back, restoring the previous
                // quantities on screen.
                Pair(
                    originalWishlist.items.map { product ->
                        if (product.id == itemId) product.copy(qty = quantity.toInt()) else product
                    },
                    originalWishlist
                )
            }
            .flatMapSafe { (newQuantities, oldItems) ->
                wishlistUseCase
                    .updateProductsInWishlist(newQuantities)
                    .toObservable()
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .onErrorReturn { oldItems }
            }
            .bindTo(wishList, disposeBag)

        // Edit mode turns on with the edit button or any moved-items value and turns off with done
        // or a finished delete; the most recent of these wins.
        val edit = Observable.merge(
            input.editButtonPressed.map { true },
            input.doneButtonPressed.map { false },
            deleteItems.map { false },
            wishListItemsMoved.map { true }
        )

        // Leave the screen once the wishlist has no items left
        Observable.merge(wishListItems, deleteItems.map { mapToBagItem(it) })
            .filter { products -> products.isEmpty() }
            .take(1)
            .drive(onNext = { router.goBack() })
            .disposedBy(disposeBag)

        // The link is the storefront's shared wish list page for the code, rebuilt for every wishlist emission.
        val shareCode = Observables.combineLatest(
            wishList.map { it.shareCode },
            content.getShareUrl().toObservable()
        )
            .map(ShareUrlBuilder)

        // productsInWishList reads movedItems at emission time, so each emission carries the ids
        // stored by the latest delete or move; selectedProducts never emits, and errors skip
        // throwables that have no message.
        return Output(
            productsInWishList = currentWishListItems.map { it to movedItems.element },
            selectedProducts = Observable.never(),
            activity = activityIndicator.observe(),
            wishListItemsMoved = wishListItemsMoved,
            editMode = edit,
            shareCode = shareCode,
            errors = errorTracker.observe().mapIfNotNull { it.message },
            connected = isConnected,
            title = wishList.map { it.name }
        )
    }

    /**
     * Builds one unselected row per wishlist item in the same order, marked in stock unless
     * outOfStock, with a single image URL built from scene7Sku (or sku when that is null) for the
     * injected division; an empty wishlist gives an empty list, which sends the screen back.
     */
    internal fun mapToBagItem(it: Wishlist): List<BagItemData> =
        it.items.map { product ->
            BagItemData.ForWishList(
                product,
                product.id,
                product.name,
                product.sku,
                product.options,
                product.price,
                product.qty,
                false,
                !product.outOfStock,
                null,
                listOf(Scene7Image.defaultImageForSku(product.scene7Sku ?: product.sku, division).url)
            )
        }
}

/**
 * A wish list row like this one with only its selection changed; the entity it was built from is
 * shared.
 */
private fun BagItemData.ForWishList.copy(isSelected: Boolean) =
    BagItemData.ForWishList(wishlistProduct, id, name, sku, options, price, quantity, isSelected, isInStock, checkbox, imageUrl)
