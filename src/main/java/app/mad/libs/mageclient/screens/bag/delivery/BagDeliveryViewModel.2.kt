package app.mad.libs.mageclient.screens.bag.delivery

import android.content.Context

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.domain.usecases.StoresUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.startWithIfNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutError
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorTracker
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class BagDeliveryViewModel @Inject constructor() :
        ViewModel<BagDeliveryViewModel.Input, BagDeliveryViewModel.Output> {

    @Inject protected lateinit var cartsUseCase: CartsUseCase
    @Inject protected lateinit var checkoutUseCase: CheckoutUseCase
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var division: Division
    @Inject protected lateinit var router: BagDeliveryRouter
    @Inject protected lateinit var storesUseCase: StoresUseCase
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    override fun transform(
        input: Input,
        disposeBag: DisposeBag
    ): Output {

        val primaryActivity = ActivityIndicator(true)
        val buttonActivity = BehaviorSubject.create<Boolean>()

        val errorTracker = CheckoutErrorTracker()
        // A PublishSubject keeps no last value, so anything that subscribes after fetchCart has
        // emitted misses that cart until the next viewReady fetch.
        val cartSubject = PublishSubject.create<Cart>()

        val connected = connectivity.isConnected()

        val moreStoresActivity = ActivityIndicator(false)

        // Shared so that the many flatMapSafe branches use one upstream subscription. A branch
        // subscribed after an emission does not see that emission.
        val viewReady = input.viewReady.share()

        var cartId = ""

        var customerAddresses: List<Address>? = null

        // nextButtonHandler reads this visibility to decide what a next click does.
        var assemblyCostVisible = BehaviorSubject.createDefault(false)

        val removeAssembly = BehaviorSubject.createDefault(false)

        val cellularClickAndCollect = BehaviorSubject.createDefault(false)

        // Permission checks repeat on every location emission, but the prompt only updates when
        // the granted state changes.
        val locationServicesEnabled = input.location
            .map { it.locationServicesGranted() }
            .distinctUntilChanged()

        // Shared so that getShippingMethods runs once per viewReady, even though addresses,
        // stores, pickup points, options, shipping and the initial method all combine with it.
        val shippingMethods = viewReady.flatMapSafe {
            checkoutUseCase.getShippingMethods()
                .trackActivity(primaryActivity)
                .trackError(errorTracker.errorTracker)
                .toObservable()
        }.share()


        val cartStatus = viewReady.flatMapSafe(validateShipment(cartSubject))
            .flatMapSafe(cartStatusHandler(cartId, cellularClickAndCollect, this, errorTracker))

        // removeAssembly starts false and the filter passes only true, so only a true push
        // re-fetches the cart and routes to payment. nextButtonHandler receives this subject; in
        // the code here no other path sets it.
        val assemblyRemoved = removeAssembly
            .startWith(false)
            .filter { it }
            .flatMap {
                viewReady.flatMapSafe { cartsUseCase.getCart().toObservable() }
                    .flatMapSafe { errorIfEmptyCart(it)
                        .trackActivity(primaryActivity)
                        .toObservable()
                    }
            }

        assemblyRemoved
            .drive {
                router.goTo(BagDeliveryRoute.BagPayment)
            }
            .disposedBy(disposeBag)

        // Guest checkout yields an empty address list without calling fetchCustomerAddresses.
        val addresses = viewReady.flatMapSafe {
            checkoutUseCase.isGuestCheckout().toObservable()
        }.trackError(
            errorTracker.errorTracker
        ).flatMapSafe {
            if (it) {
                Observable.just(emptyList())
            } else {
                customersUseCase.fetchCustomerAddresses()
                    .trackError(errorTracker.errorTracker)
                    .toObservable()
            }
        }.share()

        // This emits only after both addresses and shipping methods have emitted once, then
        // re-emits when either changes.
        val availableDeliveryAddresses =
            Observables.combineLatest(addresses, shippingMethods)
                .map(availableDeliveryAddressesMapper(customerAddresses))

        // cellularClickAndCollect.value is read once per cartStatus emission. Flipping the flag
        // later does not reload stores until cartStatus emits again.
        val availableStores = Observables.combineLatest(
            cartStatus.flatMapSafe {
                // Volumetric carts query map stores with a fixed filter attribute and map them
                // against the shipping division. Other carts load cellular or division stores.
                if (it.isVolumetric() == true) {
                    storesUseCase.getStoresForMap(
                        listOf(
                            PhysicalStoreFilterAttribute(201, null, null)
                        )
                    ).map(physicalStoresMapper(division.shippingDivision)).toObservable()
                } else {
                    (if (cellularClickAndCollect.value == true) {
                        storesUseCase.getCellularStores().toObservable()
                    } else {
                        storesUseCase.getStoresForDivision(division).toObservable()
                    }).trackError(errorTracker.errorTracker)
                }
            },
            shippingMethods,
            input.location
        )
            .map { it.toStoresOptionSet() }
            .share()

        // This re-emits on every location update, as availableStores does.
        val pargoPoints = Observables.combineLatest(
            viewReady.flatMapSafe {
                checkoutUseCase.getPargoPickUpPoints()
                    .trackError(errorTracker.errorTracker)
                    .map { it.toPickUpPoints() }
                    .toObservable()
            },
            shippingMethods,
            input.location
        )
            .map { it.toPickupOptionSet() }
            .share()

        val initialDeliveryAddress = availableDeliveryAddresses.mapIfNotNull { initialSelectedShippingAddress(it) }
        val initialShippingMethod = shippingMethods.mapIfNotNull { initialSelectedShippingMethod(it) }
        val initialPickupLocation = pargoPoints.mapIfNotNull { initialSelectedPickupLocation(it) }

        val initialStore = availableStores.mapIfNotNull { initialSelectedStore(it) }

        viewReady.flatMapSafe {
            // The OTP flag is cleared on every viewReady, before the cart is fetched.
            mrpMoneyUseCase.setValidOtpFlag(false)
            // The cart request runs on the io scheduler, off the caller's thread.
            fetchCart().subscribeOn(Schedulers.io())
                .trackActivity(primaryActivity)
        }
            .bindTo(cartSubject, disposeBag)


        val selectedShippingMethod = input.deliveryOptionSelected.map { it.toShippingMethod() }
            .doOnNext {
                it.onShippingMethodSelected()
            }

        val shippingMethodChanges = Observable.merge(
            selectedShippingMethod,
            initialShippingMethod
                .doOnNext {
                    it.onInitialShippingMethod()
                }
        )

        val addressChanges = Observable.merge(
            input.deliveryAddressSelected.map { it.toAddress() },
            initialDeliveryAddress
        )

        val storeChanges = Observable.merge(
            input.deliveryStoreSelected.map { it.toStore() },
            initialStore
        )

        val pickupLocationChanges = Observable.merge(
            input.pickUpStoreSelected.map { it.toPickupLocation() },
            initialPickupLocation
        )

        // Only the fact that something changed matters here, so values are dropped to Unit.
        val allChanges = Observable.merge(
            shippingMethodChanges,
            addressChanges,
            storeChanges,
            pickupLocationChanges
        ).map { }

        // Each change stream is seeded with any selection already held in ClientSideCheckoutState,
        // so a choice made before this screen is restored.
        val changingSelectedOption = shippingMethodChanges.startWithIfNotNull(
            ClientSideCheckoutState.externallySelectedMethod
        ).newOptionSelected(
            addressChanges.startWithIfNotNull(
                ClientSideCheckoutState.externallySelectedShippingAddress
            ),
            storeChanges.startWithIfNotNull(
                ClientSideCheckoutState.externallySelectedStore
            ),
            pickupLocationChanges.startWithIfNotNull(
                ClientSideCheckoutState.externallySelectedPickUp
            )
        ).share()

        val shippingSelectionUpdate = updateShippingSelection(
            errorTracker,
            this,
            customerAddresses,
            buttonActivity
        )

        // switchMapSafe drops any in-flight update and checkout when a newer selection arrives, so
        // only the latest choice's result reaches shipping and cart. After the selection is saved,
        // the cart is checked out again. In the resulting pair, first feeds shipping and second
        // feeds cart; the handlers reset buttonActivity on success or failure.
        val shippingUpdateResult =
            changingSelectedOption
                .filter { it.isShippingUpdate() }
                .switchMapSafe { shippingSelectionUpdate(it) }
                .switchMapSafe {
                    checkoutUseCase.checkoutCart()
                        .trackError(errorTracker.errorTracker)
                        .map { it.toShippingPair() }
                        .doOnError { shippingErrorHandler(buttonActivity)(it) }
                        .doOnSuccess { shippingSuccessHandler(buttonActivity)(it) }
                        .toObservable()
                }.share()

        // withLatestFrom drops add-address clicks that arrive before isSaUser has emitted once.
        input.addAddressClicked
            .flatMapSafe {
                checkoutUseCase.isGuestCheckout().toObservable()
            }.withLatestFrom(input.isSaUser)
            .drive {
                router.goTo(
                    BagDeliveryRoute.AddAddress(
                        it.first,
                        it.second
                    )
                )
            }.disposedBy(disposeBag)

        val findStoreHandler = findStoreClickHandler(cellularClickAndCollect, this)

        // The handler gets the most recent shipping method change, not the click.
        input.findStoreClicked
            .takeLatestFrom(shippingMethodChanges)
            .drive { findStoreHandler(it) }
            .disposedBy(disposeBag)

        // The cart is reloaded before leaving, so the app returns to current cart contents.
        input.restartCheckout.drive {
            cartsUseCase.reloadCart()
            router.goTo(BagDeliveryRoute.BackToApp)
        }.disposedBy(disposeBag)

        input.helpClicked.drive {
            router.goTo(BagDeliveryRoute.HelpRoute)
        }.disposedBy(disposeBag)

        // This waits for both shipping methods and a cart, then rebuilds the options when either
        // changes.
        val deliveryOptions = Observables.combineLatest(shippingMethods, cartSubject)
            .map { (shippingData, cart) ->
                shippingData.toDeliveryOptionSet(cart)
            }

        val deliveryAddresses = availableDeliveryAddresses.map { addresses -> addresses.toDeliveryAddressSet() }

        // Starts from the fetched shipping methods; each checkout result then replaces the current
        // shipping.
        val shipping = Observable.merge(
            shippingMethods.map { methods -> methods.toShipping() },
            shippingUpdateResult.map { it.first }
        )

        // Any selection change switches canContinue to true straight away; the next shipping
        // result then overrides it with its own flag.
        val canContinue = Observable.merge(
            shipping.map { (_, _, _, canContinue, _) -> canContinue },
            allChanges.map { true }
        )

        // The cart returned by each checkout replaces the fetched one, so price and item count
        // follow the server's recalculated totals.
        val cart = Observable.merge(
                cartSubject,
                shippingUpdateResult.map { it.second }
            )

        val price = cart.map { it.toPrice() }
        val itemQty = cart.map { it.toItemQty() }

        val showLocationPrompt = locationServicesEnabled.map { it.displayPrompt() }

        val mtoMessage = viewReady.flatMapSafe(shouldShowMtoMessage(cartSubject))
            .flatMapSafe { shouldShowMtoMessageMapper(it) }

        val volumetricClicked = deliveryOptions
            .map { it.isVolumetricClick() }

        // This needs the cart, the volumetric flag and a user selection before the warning can
        // emit.
        val shouldShowAssemblyCostWarning = Observables.combineLatest(
            cartSubject,
            volumetricClicked,
            input.deliveryOptionSelected
        )
            .map(::showAssemblyCostWarning)

        // The visibility handler only receives changes in value, not repeated equal values.
        val assemblyCostClicked = input.deliveryOptionSelected
            .map { it.isVolumetricOption() }
            .mergeWith(shouldShowAssemblyCostWarning)
            .distinctUntilChanged()

        assemblyCostClicked.subscribeBy(onNext = assemblyCostVisibilityHandler(assemblyCostVisible)
        ).disposedBy(disposeBag)

        val nextButtonClickedHandler = nextButtonHandler(
            assemblyCostVisible,
            input,
            removeAssembly,
            disposeBag,
            this
        )

        input.nextButtonClicked
            .drive { nextButtonClickedHandler(it) }.disposedBy(disposeBag)

        return Output(
            totalPrice = price,
            totalItemQty = itemQty,
            cartUpdated = cart,
            deliveryOptions = deliveryOptions,
            deliveryAddresses = deliveryAddresses,
            deliveryStores = availableStores,
            deliveryPickUpLocation = pargoPoints,
            promoDetails = Observable.just(true),
            primaryActivity = primaryActivity.observe(),
            buttonActivity = buttonActivity,
            moreStoresActivity = moreStoresActivity.observe(),
            currentShipping = shipping,
            canContinue = canContinue,
            displayLocationPrompt = showLocationPrompt,
            cartStatus = cartStatus,
            error = errorTracker.observe(),
            connected = connected,
            shouldShowMtoMessage = mtoMessage,
            assemblyRemoved = assemblyRemoved,
            showAssemblyCostWarning = shouldShowAssemblyCostWarning,
            cartId = cartSubject.map { it.id }
        )
    }

    private fun fetchCart() = cartsUseCase.getCart()
        .toObservable()

    data class Input(
        val viewReady: Observable<Unit>,
        val restartCheckout: Observable<Unit>,
        val nextButtonClicked: Observable<Unit>,
        val deliveryOptionSelected: Observable<Pair<DeliveryOption, Int>>,
        val deliveryAddressSelected: Observable<Pair<CheckoutAddress, Int>>,
        val deliveryStoreSelected: Observable<Pair<PhysicalStore, Int?>>,
        val pickUpStoreSelected: Observable<Pair<ShippingPickUpPoint, Int>>,
        val addAddressClicked: Observable<Unit>,
        val moreStoresClicked: Observable<Unit>,
        val findStoreClicked: Observable<Unit>,
        val location: Observable<Nullable<Coordinates>>,
        val helpClicked: Observable<Unit>,
        val isSaUser: Observable<Boolean>,
        val confirmClicked: Observable<Boolean>,
        val context: Context,
        val filteredStores: List<String>?
    )

    data class Output(
        val totalPrice: Observable<String>,
        val totalItemQty: Observable<Int>,
        val cartUpdated: Observable<Cart>,
        val deliveryOptions: Observable<CheckoutOptionSet<DeliveryOption>>,
        val deliveryAddresses: Observable<CheckoutOptionSet<CheckoutAddress>>,
        val deliveryStores: Observable<CheckoutOptionSet<PhysicalStore>>,
        val deliveryPickUpLocation: Observable<CheckoutOptionSet<ShippingPickUpPoint>>,
        val promoDetails: Observable<Boolean>,
        val primaryActivity: Observable<Boolean>,
        val buttonActivity: Observable<Boolean>,
        val moreStoresActivity: Observable<Boolean>,
        val currentShipping: Observable<Shipping>,
        val canContinue: Observable<Boolean>,
        val displayLocationPrompt: Observable<Boolean>,
        val cartStatus: Observable<CartStatus>,
        val error: Observable<CheckoutError>,
        val connected: Observable<Boolean>,
        val shouldShowMtoMessage: Observable<Boolean>,
        val assemblyRemoved: Observable<Boolean>,
        val showAssemblyCostWarning: Observable<Boolean>,
        val cartId: Observable<String>
    )
}
