/*
 * Drives the order-list detail screen: `transform` turns the view's input streams into the output
 * streams the screen renders. Starting the view loads the order list into a `BehaviorSubject`,
 * from which the name, date, totals and item rows are derived. Item rows are `BagItemData.ForB2B`
 * objects that selection and quantity edits change in place, so every stream holding the same list
 * sees the change. Quantity edits, add-to-bag and delete call the use cases and feed their results
 * back into the item or list streams. Navigation goes through the router, and the provider builds
 * the view model from injected dependencies.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.b2b.UpdateOrderListItemQtyInput
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelStore
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.uicomponents.imageview.B2bSearchResultProduct

import com.jakewharton.rxbinding3.InitialValueObservable

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import za.callelix.mrp.util.StringUtil

class B2bOrderListDetailsViewModel(
    private val param: B2bOrderListDetailsParameter,
    private val router: B2bOrderListDetailsRouter,
    private val b2bUseCase: B2BUseCase,
    private val cartsUseCase: CartsUseCase,
    private val connectivity: ConnectivityUseCase,
) : ViewModel<B2bOrderListDetailsViewModel.Input, B2bOrderListDetailsViewModel.Output> {

    data class Input(
        val viewStarted: Observable<Unit>,
        val editListClicked: Observable<Unit>,
        val startShoppingClicked: Observable<Unit>,
        val searchBarInput: InitialValueObservable<CharSequence>,
        val searchResultSelected: Observable<Int>,
        val selectAllItems: Observable<Boolean>,
        val bagButtonClicked: Observable<Unit>,
        val deleteButtonClicked: Observable<Unit>,
        val selectedItems: Observable<List<BagItemData>>,
        val doneButtonPressed: Observable<Unit>,
        val searchBarClicked: Observable<Unit>,
        val addToBagPressed: Observable<Unit>,
        val quantitiesUpdated: Observable<BagQuantityUpdate>,
        val bagItemClicked: Observable<BagItemData>,
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val listName: Observable<String>,
        val createdDateString: Observable<String>,
        val totalAndItemCountString: Observable<String>,
        val searchResults: Observable<List<B2bSearchResultProduct>>,
        val b2bItems: Observable<List<BagItemData.ForB2B>>,
        val busyDeleting: PublishSubject<Boolean>,
        val addToBagSuccess: PublishSubject<Unit>,
        val connected: Observable<Boolean>,
    )

    /**
     * Created once per view model rather than per `transform` call, so these subjects are shared
     * by every set of streams `transform` builds and are returned directly in `Output`.
     */
    private val busyDeleting = PublishSubject.create<Boolean>()
    private val errorSubject = PublishSubject.create<String>()
    private val addToBagSuccessSubject = PublishSubject.create<Unit>()

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)
        val connected = connectivity.isConnected()
        val updatedItemsSubject: PublishSubject<List<BagItemData.ForB2B>> = PublishSubject.create()
        // Keeps the loaded list for the screen's streams, which subscribe after the load may have answered.
        val orderListSubject: BehaviorSubject<OrderList> = BehaviorSubject.create()

        // Each `viewStarted` emission reloads the list; load errors go to `errorTracker` and come
        // out through `Output.errors`.
        input.viewStarted.share()
            .flatMapSafe { b2bUseCase.getOrderList(param.orderListId).trackError(errorTracker).toObservable() }
            .bindTo(orderListSubject, disposeBag)

        input.searchBarClicked.drive {
            router.goTo(B2bOrderListDetailsRoute.Search)
        }.disposedBy(disposeBag)

        // OrderList Detail Info
        val listName = orderListSubject.map { it.name }
        // Example: quantities 3 at 10.00 and 1 at 5.50 give qty 4 and total 35.5.
        val totalAndItemCount = orderListSubject.map(ToTotalAndItemCount)
        val dateString = orderListSubject.map(CreatedDateString)

        // OrderList Item Details
        val b2bItems = orderListSubject.map { mapToBagItems(it) }.share()
        // Latest full item list, either as first mapped or as returned by a quantity update;
        // select-all works on this list.
        val selectedItemsUpdated = Observable.merge(b2bItems, updatedItemsSubject)
        // `onEach` sets `isSelected` on the existing objects and passes the same list on, so no
        // copy is made.
        val selectDeselect = input.selectAllItems.withLatestFrom(selectedItemsUpdated)
            .map { (selectAll, items) -> items.onEach { item -> item.isSelected = selectAll } }.share()
        // Marks an item selected when its sku appears in the incoming selection, matching by sku
        // and not by identity. Example: selection [A] against items A, B leaves A selected and B
        // not.
        val selectedItemUpdated = input.selectedItems.mergeWith(selectDeselect)
            .withLatestFrom(Observable.merge(b2bItems, updatedItemsSubject))
            .let {
                // `b2bItems` is merged in so this stream emits the loaded items before any
                // selection happens.
                Observable.merge(selectDeselect, it.map { (selected, items) ->
                    items.onEach { item -> item.isSelected = selected.any { s -> s.sku == item.sku } }
                }, b2bItems)
            }

        // The streams below subscribe at once; replay keeps the latest items for the screen's list, which subscribes after them.
        val itemsWithQuantityUpdates = Observable.merge(b2bItems, selectedItemUpdated, updatedItemsSubject).replay(1).refCount()

        // Update item quantity
        input.quantitiesUpdated
            .withLatestFrom(itemsWithQuantityUpdates)
            .map { (update, items) ->
                items.onEach { item ->
                    if (item.orderListProduct.product.sku == update.item.sku) {
                        // Only the item whose product sku matches the edited row changes; the
                        // request below uses `updatedQuantity`, not `quantityRequested`.
                        item.updatedQuantity = update.newQuantity
                    }
                }
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .flatMapSafe {
                // The 500 ms debounce above means several quick edits send one request with the
                // latest state of every item.
                val orderListId = param.orderListId
                val oldItems = it
                // Sends only changed, positive quantities. Example: requested 2, updated 5 is
                // sent; updated 2 or 0, or never edited, is skipped.
                val listItems = oldItems.filter { (it.updatedQuantity ?: 0) > 0 && it.updatedQuantity != it.quantityRequested }
                    .map { UpdateOrderListItemQtyInput(it.itemId ?: "", it.updatedQuantity!!) }
                // The server's returned list replaces the items, so quantities and ids come from
                // the response.
                b2bUseCase.updateOrderListItem(orderListId, listItems)
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toObservable()
                    .map { mapToBagItems(it) }
                    .onErrorReturn {
                        // On failure the locally edited list is emitted instead, so the stream
                        // stays alive and the rows keep their edits; the error has already gone to
                        // `errorTracker`.
                        oldItems
                    }
            }
            .bindTo(updatedItemsSubject, disposeBag)

        // Add selected items to Bag
        val addedToBag = input.addToBagPressed.share()

        // Runs only when at least one item is selected; the request carries the selected items'
        // ids. Completion maps to true and any error maps to false.
        addedToBag.withLatestFrom(itemsWithQuantityUpdates)
            .filter { it.second.any { it.isSelected } }
            .flatMapSafe {
                cartsUseCase.addOrderListItemsToCart(
                    param.orderListId.toString(), it.second.filter { it.isSelected }
                        .map { it.itemId.toString() }
                )
                    .subscribeOn(Schedulers.io())
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .andThen(Observable.just(true))
                    .onErrorResumeNext(Observable.just(false))
            }.drive {
                // Success both navigates to the cart and signals `addToBagSuccess`.
                if (it) {
                    router.goTo(B2bOrderListDetailsRoute.CartRoute)
                    addToBagSuccessSubject.onNext(Unit)
                } else {
                    // This message joins the error output alongside tracked errors.
                    errorSubject.onNext("Failed to Bag Items, please try again")
                }
            }.disposedBy(disposeBag)

        // Counterpart of the stream above: pressing add with nothing selected only produces a
        // message.
        addedToBag.withLatestFrom(itemsWithQuantityUpdates)
            .filter { it.second.none { it.isSelected } }
            .drive {
                errorSubject.onNext("You have not selected any items to add to bag.")
            }.disposedBy(disposeBag)

        // Navigate to products
        input.bagItemClicked.drive {
            // B2B rows open the product by the product's id from the order-list line; other rows
            // use their own id.
            val productDetailsParameter = when (it) {
                is BagItemData.ForB2B -> ProductDetailParameter(
                    it.orderListProduct.product.id, it.sku, it.name
                )
                else -> ProductDetailParameter(
                    it.id, it.sku, it.name
                )
            }.run { B2bOrderListDetailsRoute.ProductDetail(this) }
            router.goTo(productDetailsParameter)
        }.disposedBy(disposeBag)

        // Delete Selected Items
        val deleteResult = input.deleteButtonClicked
            .takeWhenConnected(connected)
            .takeLatestFrom(selectedItemUpdated.map { items -> items.filter { it.isSelected } })
            .filter { items -> items.isNotEmpty() }
            .flatMapSafe {
                // Set before the request is subscribed so the screen can show progress at once.
                busyDeleting.onNext(true)
                val itemIds = it.map { it.itemId.toString() }
                // The call runs on the io scheduler and returns the updated `OrderList`.
                b2bUseCase.removeItemsFromOrderList(param.orderListId, itemIds)
                    .subscribeOn(Schedulers.io())
                    .toObservable().trackError(errorTracker)
            }.share()
            .doOnNext {
                // Progress is cleared on each result and on error.
                busyDeleting.onNext(false)
            }.doOnError {
                busyDeleting.onNext(false)
            }
        // Pushing the returned list into `orderListSubject` recomputes the name, date, totals and
        // rows.
        deleteResult.bindTo(orderListSubject, disposeBag)

        input.startShoppingClicked.drive {
            router.goTo(B2bOrderListDetailsRoute.StartShoppingRoute)
        }.disposedBy(disposeBag)

        // The edit route gets the list's current name, taken from the latest loaded list.
        input.editListClicked.withLatestFrom(listName)
            .drive {
                router.goTo(B2bOrderListDetailsRoute.EditListRoute(param.orderListId, it.second))
            }.disposedBy(disposeBag)

        // Sample for Search Results
        val searchResult = Observable.just(B2bSearchResultProduct.demoList())

        // Current items, refreshed with the list returned after a deletion
        val bagItemsFeedBack = Observable.merge(
            itemsWithQuantityUpdates,
            deleteResult.map { mapToBagItems(it) }
        )

        // Arguments are positional and must follow the order of `Output`'s fields. An error
        // without a message becomes an empty string.
        return Output(
            activityIndicator.observe(),
            Observable.merge(errorTracker.observe().map { it.message ?: "" },
                errorSubject),
            listName,
            dateString,
            totalAndItemCount.map { it.toString() },
            searchResult,
            bagItemsFeedBack,
            busyDeleting,
            addToBagSuccessSubject,
            connected
        )
    }

    /**
     * Builds one unselected row per order-list line. The in-stock flag is the inverse of
     * `outOfStock`, and the image is the default one for the sku, using `Division.Apparel` when
     * the sku gives no division.
     */
    fun mapToBagItems(list: OrderList): List<BagItemData.ForB2B> {
        return list.items.map {
            BagItemData.ForB2B(
                it, it.product.id, it.product.name, it.product.sku, emptyList(), it.product.price, it.qty, false,
                !it.outOfStock, null, listOf(Scene7Image.defaultImageForSku(it.product.sku,
                    Division.fromParentSku(it.product.sku) ?: Division.Apparel).url), it.id
            )
        }
    }

    /**
     * Dependencies are field-injected, so they must be set before `provideViewModel` is called;
     * each call builds a new view model from them.
     */
    class B2bOrderListDetailsViewModelProvider @Inject constructor() :
        ViewModelStore<B2bOrderListDetailsParameter, B2bOrderListDetailsViewModel>() {

        @Inject
        protected lateinit var b2bUseCase: B2BUseCase

        @Inject
        protected lateinit var cartsUseCase: CartsUseCase

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        @Inject
        protected lateinit var router: B2bOrderListDetailsRouter

        override fun provideViewModel(param: B2bOrderListDetailsParameter)
                : B2bOrderListDetailsViewModel = B2bOrderListDetailsViewModel(
            param,
            router,
            b2bUseCase,
            cartsUseCase,
            connectivity,
        )
    }

    /**
     * Worked value: qty 4 and price 35.5 render as "4 Items, Total " followed by `StringUtil`'s
     * currency string for 35.5, with the price widened to Double first.
     */
    data class TotalAndItemCount(val qty: Int, val price: Float) {
        override fun toString(): String {
            return "$qty Items, Total ${StringUtil.getCurrencyString(price.toDouble())}"
        }
    }
}
