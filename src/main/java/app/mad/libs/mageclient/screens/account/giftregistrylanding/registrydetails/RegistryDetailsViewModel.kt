/*
 * Drives a gift registry detail screen for both the registry owner and guests, with the
 * parameter's isOwner flag choosing which paths apply. A view start loads the registry by id into
 * registryDetail, and each registry emitted there is turned into a list of bag-item rows.
 * Selection, delete and quantity streams change those row objects in place (isSelected,
 * updatedQuantity) and push row lists into bagItems; selectedItemContainer merges all of these so
 * that later actions read the most recent rows. All network calls share one activity indicator and
 * one error tracker, which feed isBusy and errors, and the nested provider builds the view model
 * from injected dependencies.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.UpdateRegistryItemsInput
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.mageclient.extensions.usecase.takeWhenConnected
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Reads registryId and isOwner from the parameter; delete and quantity paths read them from the
 * latest viewStarted value.
 */
class RegistryDetailsViewModel(
    internal val parameter: RegistryDetailsParameter,
    private val router: RegistryDetailsGuestRouter,
    private val giftRegistryUseCase: GiftRegistryUseCase,
    private val cartsUseCase: CartsUseCase,
    private val content: ContentUseCase,
    private val connectivity: ConnectivityUseCase
) : ViewModel<RegistryDetailsViewModel.Input, RegistryDetailsViewModel.Output> {

    data class Input(
        val viewStarted: Observable<RegistryDetailsParameter>,
        val favouriteClicked: Observable<Unit>,
        val selectedItems: Observable<List<BagItemData>>,
        val selectAllItems: PublishSubject<Boolean>,
        val deleteButtonClicked: Observable<Unit>,
        val quantitiesUpdated: Observable<BagQuantityUpdate>,
        val bagItemClicked: Observable<BagItemData>,
        val addToBagClicked: Observable<Unit>,
        val editEventClicked: Observable<Unit>,
        val summaryClicked: Observable<Unit>,
        val dailyUpdatesSelected: Observable<Boolean>,
        val weeklyUpdatesSelected: Observable<Boolean>
    )

    data class Output(
        val isBusy: Observable<Boolean>,
        val errors: Observable<String>,
        val registryId: Observable<String>,
        val registry: Observable<GiftRegistry>,
        val registryProducts: Observable<List<BagItemData.ForGiftRegistry>>,
        val isFavorite: Observable<Boolean>,
        val busyDeleting: PublishSubject<Boolean>,
        val shareCode: Observable<String>,
        val addToBagSuccess: PublishSubject<Unit>,
        val currentItems: Observable<List<BagItemData.ForGiftRegistry>>,
        val connected: Observable<Boolean>
    )

    /**
     * Favourite state lives only here and starts at false; each click flips it and pushes the
     * result into isFavoriteSubject, with no use-case call.
     */
    private var tempFavoriteFlag: Boolean = false
    private val isFavoriteSubject = BehaviorSubject.createDefault(false)
    /**
     * Holds validation messages such as "nothing selected", which are merged with tracker errors
     * in Output.errors.
     */
    private val errorSubject = PublishSubject.create<String>()
    private val addToBagSuccessSubject = PublishSubject.create<Unit>()

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        // Every request below passes through this one indicator, so isBusy reflects whichever call
        // is running.
        val activityIndicator = ActivityIndicator(true)

        val isConnected = connectivity.isConnected()
        val busyDeletingSubject = PublishSubject.create<Boolean>()

        // The registry load, the daily and weekly subscription calls, and the quantity-update
        // re-emission all feed this subject. Because a PublishSubject does not replay,
        // withLatestFrom only sees registries emitted after it subscribes.
        val registryDetail = PublishSubject.create<GiftRegistry>()

        // Receives row lists from delete results and quantity changes, so the list can change
        // without reloading the registry.
        val bagItems = PublishSubject.create<List<BagItemData.ForGiftRegistry>>()

        // Shared so that the load and both combineLatest pairings run on one upstream
        // subscription.
        val viewStarted = input.viewStarted.share()
        viewStarted.flatMapSafe(errorTracker) {
            giftRegistryUseCase.getRegistryById(it.registryId).toObservable()
        }.bindTo(registryDetail, disposeBag)

        // This stream is not shared, so each subscriber runs asBagItemData on its own and gets its
        // own row objects for the same registry.
        val registryProductItems = registryDetail.map {
            asBagItemData(it)
        }

        // Guests can only select items that are in stock and still outstanding
        val selectItems = input.selectAllItems.withLatestFrom(Observable.merge(registryProductItems, bagItems)).map {
            (isSelectAll, listOfAllRegProdItems) ->
            listOfAllRegProdItems
                .map {
                    // Example for a guest: an in-stock item with 3 requested and 2 fulfilled gives
                    // 1, so it is selected; with 2 requested and 2 fulfilled it gives 0, so it is
                    // not. Rows are changed in place, and then only the selected rows are emitted.
                    it.isSelected = isSelectAll && (parameter.isOwner || (it.isInStock && (it.quantityRequested ?: 0) - (it.quantityFulfilled ?: 0) >= 1))
                    it
                }.filter { it.isSelected }
        }.share()

        // Marks each row as selected exactly when some selected item has the same id. For example,
        // a selection containing ids A and C over rows A, B, C leaves only B unselected.
        val selectedItemUpdated = Observable.merge<List<BagItemData>>(
            input.selectedItems, selectItems
        ).withLatestFrom(
            Observable.merge(registryProductItems, bagItems)
        ).map {
            (listOfSelectedItems, listOfAllRegProdItems) ->
            listOfAllRegProdItems.onEach { item ->
                item.isSelected = listOfSelectedItems.any { selectedItem -> selectedItem.id == item.id }
            }
        }

        // registryProductItems appears twice, so each registry emits two separately mapped lists.
        // After a select-all, the latest value here is the filtered subset of selected rows.
        val selectedItemContainer = Observable.merge(
            registryProductItems,
            Observable.merge(selectItems, selectedItemUpdated, registryProductItems),
            bagItems
        ).share()

        val deleteButtonClicked = input.deleteButtonClicked.share()

        // Emits a ((parameter, Unit), rows) triple for each delete click, using the latest view
        // parameter and the current rows.
        val registryItensBeingDeleted = Observables.combineLatest(
            viewStarted, deleteButtonClicked
        ).withLatestFrom(selectedItemContainer)

        registryItensBeingDeleted
            .filter { (_, items) -> items.any { it.isSelected } }
            .filter { (it.first.first).isOwner }
            .flatMapSafe {
                val (requestParams, giftregistryItems) = it
                val (parameter, _) = requestParams
                val idRegistry = parameter.registryId

                val listOfItemsSelected = giftregistryItems.filter { it.isSelected == true }

                // Selected items are marked with quantity 0 before the call. If the delete fails,
                // the whole current list is emitted in place of the server result.
                listOfItemsSelected.apply {
                    onEach { giftRegistryItem ->
                        giftRegistryItem.updatedQuantity = 0
                    }
                }

                // On success, the returned registry is mapped to fresh rows that replace bagItems.
                // The error is still recorded by errorTracker before onErrorReturn runs.
                giftRegistryUseCase.deleteGiftRegistryItem(
                    idRegistry, listOfItemsSelected.map {
                    it.id
                }
                )
                    .trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toObservable()
                    .map { registry -> asBagItemData(registry) }
                    .onErrorReturn { giftregistryItems }
            }.bindTo(bagItems, disposeBag)

        // Runs for owners and guests alike whenever a delete click finds no selected row.
        registryItensBeingDeleted.filter { it.second.none { item -> item.isSelected } }.drive {
            errorSubject.onNext("You have not selected any items to delete.")
        }.disposedBy(disposeBag)

        // Each value has the form ((parameter, BagQuantityUpdate), rows), matched to rows by
        // product sku.
        val quantityUpdates = Observables.combineLatest(viewStarted, input.quantitiesUpdated).withLatestFrom(selectedItemContainer)

        // Guests get a local change only: the matching rows receive the new updatedQuantity and
        // the same list goes to bagItems, with no request sent.
        val quantityUpdatesGuest = quantityUpdates.filter { !it.first.first.isOwner }.map { (pair, items) ->
            items.onEach {
                if (it.giftRegistryProduct.sku == pair.second.item.sku) {
                    it.updatedQuantity = pair.second.newQuantity
                }
            }
        }

        // Owner changes are debounced by 500 ms, so a run of quick stepper taps sends one request;
        // each change is applied to its item first, so changes to several items in that window
        // all go in it.
        val quantityAfterDelay = quantityUpdates.filter { it.first.first.isOwner }.doOnNext { (pair, items) ->
            items.filter { it.giftRegistryProduct.sku == pair.second.item.sku }.forEach { it.updatedQuantity = pair.second.newQuantity }
        }.debounce(500, TimeUnit.MILLISECONDS)

        // Only rows with a positive updatedQuantity that differs from quantityRequested are sent.
        // With 4 requested, an update to 6 is sent, while updates to 4 or 0 are left out. That
        // filter also guarantees updatedQuantity is non-null where the !! reads it.
        val quantityUpdatesHost = quantityAfterDelay.flatMapSafe {
            val (registryParameter, quantitiesUpdated) = it.first
            val registryId = registryParameter.registryId
            val currentItems = it.second

            // Applies the last change again to the debounced list before filtering; doOnNext
            // already applied it.
            currentItems.map {
                if(it.giftRegistryProduct.sku == quantitiesUpdated.item.sku) {
                    it.updatedQuantity = quantitiesUpdated.newQuantity
                }
                it
            }.filter {
                (it.updatedQuantity ?: 0) > 0 &&  it.updatedQuantity != it.quantityRequested
            }.run {
                giftRegistryUseCase.updateGiftRegistryItem(
                    registryId,
                    map {item ->
                        UpdateRegistryItemsInput(item.id, item.updatedQuantity!!)
                    }
                ).trackActivity(activityIndicator)
                    .trackError(errorTracker)
                    .toObservable().map { registry -> asBagItemData(registry) }
                    .onErrorReturn { currentItems }
            }
        }

        // Both guest and owner results land in bagItems, and through it in selectedItemContainer.
        quantityUpdatesGuest.bindTo(bagItems, disposeBag)
        quantityUpdatesHost.bindTo(bagItems, disposeBag)

        val addToBagClicked = input.addToBagClicked.share()

        // Needs connectivity and at least one selected row with a positive quantityRequested. The
        // elvis operator binds tighter than >, so the check reads (quantityRequested ?: 0) > 0.
        addToBagClicked.takeWhenConnected(isConnected).withLatestFrom(selectedItemContainer).filter { (_, items) ->
            items.firstOrNull { it.isSelected && (it.quantityRequested ?: 0 > 0) } != null
        }.flatMapSafe {
            val (_, itemsToAddWithUuids) = it

            val selectedItemsToAdd = itemsToAddWithUuids.filter { it.isSelected == true }

            val listToAdd = selectedItemsToAdd.map {
                // The quantity falls back from updatedQuantity to quantityRequested to 0. For
                // example, 3 requested and changed to 1 sends 1.
                ProductConfiguration.WithOptions(
                    sku = it.sku,
                    qty = it.updatedQuantity ?: it.quantityRequested ?: 0,
                    options = it.giftRegistryProduct.configurationUids,
                    giftRegistryItemUid = it.id
                )
            }

            // The completable becomes true on completion and false on error. A failure is also
            // recorded by errorTracker, so both that error and the message below can appear.
            cartsUseCase
                .addGiftRegistryItemsToCart(parameter.registryId, listToAdd)
                .subscribeOn(Schedulers.io())
                .trackActivity(activityIndicator)
                .trackError(errorTracker)
                .andThen(Observable.just(true))
                .onErrorResumeNext(Observable.just(false))

        }.drive {
            // Navigates to the cart before signalling addToBagSuccess.
            if (it) {
                router.goTo(RegistryDetailsGuestRoute.CartRoute)
                addToBagSuccessSubject.onNext(Unit)
            } else {
                errorSubject.onNext("Failed to Bag Items, please try again")
            }
        }.disposedBy(disposeBag)

        // Unlike the add path, this check is not gated on connectivity.
        addToBagClicked.withLatestFrom(selectedItemContainer).filter { it.second.none { it.isSelected } }.drive {
            errorSubject.onNext("You have not selected any items to add to bag.")
        }.disposedBy(disposeBag)

        // Gift registry rows open the catalog product id rather than the registry item id.
        input.bagItemClicked.drive {
            router.goTo(RegistryDetailsGuestRoute.ProductDetail(
                when (it) {
                    is BagItemData.ForGiftRegistry -> ProductDetailParameter(it.giftRegistryProduct.product.id, it.sku, it.name)
                    else -> ProductDetailParameter(it.id, it.sku, it.name)
                }
            ))
        }.disposedBy(disposeBag)

        input.favouriteClicked.drive {
            tempFavoriteFlag = !tempFavoriteFlag
            isFavoriteSubject.onNext(tempFavoriteFlag)
        }.disposedBy(disposeBag)

        // Navigates with the most recent view parameter.
        input.summaryClicked.withLatestFrom(input.viewStarted).drive { (_, params) ->
            router.goTo(RegistryDetailsGuestRoute.SummaryRoute(params))
        }.disposedBy(disposeBag)

        // Because registryDetail does not replay, take(1) waits for the next registry to arrive
        // and emits that one again. The withLatestFrom only lets updates through once some
        // registry has been mapped.
        input.quantitiesUpdated.withLatestFrom(registryProductItems).flatMapSafe {
            registryDetail.take(1)
        }.bindTo(registryDetail, disposeBag)

        // The registry returned by the call is fed back into registryDetail, which rebuilds every
        // row.
        input.dailyUpdatesSelected.withLatestFrom(registryDetail).flatMapSafe { (selected, registry) ->
            giftRegistryUseCase.subscribeToDailyRegistryUpdates(registry.id, selected).toObservable()
                .trackActivity(activityIndicator).trackError(errorTracker)
        }.bindTo(registryDetail, disposeBag)

        input.weeklyUpdatesSelected.withLatestFrom(registryDetail).flatMapSafe { (selected, registry) ->
            giftRegistryUseCase.subscribeToWeeklyRegistryUpdates(registry.id, selected).toObservable()
                .trackActivity(activityIndicator).trackError(errorTracker)
        }.bindTo(registryDetail, disposeBag)

        // Builds the edit parameter from the view's name and owner flag and the loaded registry's
        // id.
        input.editEventClicked.withLatestFrom(input.viewStarted, registryDetail).drive { (_, params, registry) ->
            router.goTo(RegistryDetailsGuestRoute.EditEventRoute(RegistryDetailsParameter(
                params.registryName, params.isOwner, registry.id
            )))
        }.disposedBy(disposeBag)

        // The share link is the storefront's registry page for the registry id.
        val shareCodeStream = Observables.combineLatest(registryDetail.map { it.id }, content.getShareUrl().toObservable()).map(ShareLinkBuilder)

        // Tracker errors are turned into strings and merged with validation messages. isFavorite
        // starts following the favourite subject once a view start is emitted.
        return Output(
            activityIndicator.observe(),
            errorTracker.observe().map { it.toString() }.mergeWith(errorSubject),
            registryDetail.map { it.id },
            registryDetail,
            selectedItemContainer,
            input.viewStarted.flatMapSafe { isFavoriteSubject },
            busyDeletingSubject,
            shareCodeStream,
            addToBagSuccessSubject,
            selectedItemContainer,
            isConnected
        )
    }

    /**
     * Builds one row per registry product, passing quantityRequested twice plus quantityFulfilled.
     * The image is the default Scene7 image for the sku, and the division is taken from the parent
     * sku, falling back to Home.
     */
    internal fun asBagItemData(giftReg: GiftRegistry) = giftReg.products.map {
        BagItemData.ForGiftRegistry(
            it,
            it.id,
            it.product.name,
            it.product.sku,
            listOf(it.variant),
            it.product.price,
            it.quantityRequested,
            false,
            it.isInStock,
            null,
            listOf(
                Scene7Image.defaultImageForSku(it.product.sku, Division.fromParentSku(it.product.sku) ?: Division.Home).url
            ),
            it.quantityRequested,
            it.quantityFulfilled
        )
    }

    /**
     * The fields are filled by injection and must be set before viewModel is called, because
     * reading an unset lateinit property throws.
     */
    class RegistryDetailsGuestViewModelProvider : ViewModelProvider<RegistryDetailsParameter, RegistryDetailsViewModel> {

        @Inject
        protected lateinit var router: RegistryDetailsGuestRouter

        @Inject
        protected lateinit var giftRegistryUseCase: GiftRegistryUseCase

        @Inject
        protected lateinit var cartsUseCase: CartsUseCase

        @Inject
        protected lateinit var content: ContentUseCase

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        /**
         * Lets the injection framework construct the provider and then fill its fields.
         */
        @Inject constructor()

        override fun viewModel(param: RegistryDetailsParameter): RegistryDetailsViewModel = RegistryDetailsViewModel(
            param,
            router,
            giftRegistryUseCase,
            cartsUseCase,
            content,
            connectivity
        )
    }
}
