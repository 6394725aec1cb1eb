/*
 * Builds the reactive pipeline for the bag delivery step, turning the screen's Input streams into
 * Output streams. The top-level functions pair each shipping method type with the selection stream
 * that goes with it (address, store or pickup point) as NewOptionSelected values. transform feeds
 * each of these values into a shipping update and then a cart checkout. Most fetches start from
 * the shared viewReady stream and report to one ActivityIndicator and one CheckoutErrorTracker,
 * and the latest cart is held in a BehaviorSubject that many outputs read. Side-effect
 * subscriptions go into the given DisposeBag; the returned Output streams are left for the caller
 * to subscribe.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.DOORTODOOR
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.DOORTODOORGIFTREGISTRY
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.PICKUPLOCATION
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.STOREDELIVERY
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT
import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.store.PhysicalStore

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import android.content.Context
import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartStatus
import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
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
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.jvm.internal.Ref

// Emits whenever either the value or an option of the given type changes, paired with the latest of the other.
private fun <T> selectedTypeStream(
  selectedOption: Observable<ShippingMethod>,
  observable: Observable<T>,
  type: ShippingMethodType
): Observable<Pair<T, ShippingMethod>> {
  // Neither half emits until both streams have produced once: with address A and then a DOORTODOOR
  // method M this gives (A, M), a later address B gives (B, M), and a method of another type gives
  // nothing.
  return Observable.merge(observable.withLatestFrom(ofDeliveryType(selectedOption, type), { item, option -> Pair(item, option) }),
      ofDeliveryType(selectedOption, type).withLatestFrom(observable, { option, item -> Pair(item, option) }))
}

/**
 * Exact type match; methods of any other type are dropped, so each caller only sees the latest
 * method of its own type.
 */
private fun ofDeliveryType(selectedOption: Observable<ShippingMethod>,
  type: ShippingMethodType) =
    selectedOption.filter {
      it.type == type
    }

/**
 * Addresses feed both door-to-door types, stores feed store delivery and volumetric click and
 * collect, and pickup points feed pickup location; method types outside these five produce
 * nothing.
 */
internal fun newOptionSelected(
  selectedOption: Observable<ShippingMethod>,
  selectedAddress: Observable<Address>,
  selectedStore: Observable<PhysicalStore>,
  selectedPickup: Observable<ShippingPickUpPoint>
): Observable<NewOptionSelected> {
  // An address change pairs with the last DOORTODOOR method seen, even if a method of another type
  // was selected after it.
  val doorToDoor = selectedTypeStream(selectedOption, selectedAddress, DOORTODOOR)
  val doorToDoorGiftRegistry = selectedTypeStream(selectedOption, selectedAddress, DOORTODOORGIFTREGISTRY)
  val pickupStore = selectedTypeStream(selectedOption, selectedStore, STOREDELIVERY)
  val clickAndCollect = selectedTypeStream(selectedOption, selectedStore, VOLUMETRICCLICKANDCCOLLECT)
  val pickupLocation = selectedTypeStream(selectedOption, selectedPickup, PICKUPLOCATION)
  // Only the field that matches the method type is filled; the other fields keep their null
  // defaults.
  val merged = listOf(
      doorToDoor.map { NewOptionSelected(option = it.second, address = it.first) },
      doorToDoorGiftRegistry.map { NewOptionSelected(option = it.second, address = it.first) },
      pickupStore.map { NewOptionSelected(option = it.second, store = it.first) },
      pickupLocation.map { NewOptionSelected(option = it.second, pickup = it.first) },
      clickAndCollect.map { NewOptionSelected(option = it.second, store = it.first) }
  )
  return Observable.merge(merged)
}


/**
 * The constructor takes no arguments; every dependency is field-injected and must be set before
 * transform runs.
 */
class BagDeliveryViewModel @Inject constructor() :
        ViewModel<BagDeliveryViewModel.Input, BagDeliveryViewModel.Output> {

    @Inject lateinit var cartsUseCase: CartsUseCase
    @Inject lateinit var checkoutUseCase: CheckoutUseCase
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    /**
     * Passed to getStoresForDivision when the cart is not volumetric and cellular click and
     * collect is off.
     */
    @Inject lateinit var division: Division
    @Inject lateinit var router: BagDeliveryRouter
    @Inject protected lateinit var storesUseCase: StoresUseCase
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    override fun transform(
        input: Input,
        disposeBag: DisposeBag
    ): Output {

        // Shared by the shipping methods fetch, the cart fetch and assembly removal, so the
        // primaryActivity output covers all three.
        val primaryActivity = ActivityIndicator(true)
        // Has no initial value, so buttonActivity subscribers get nothing until the first update
        // or checkout result sets it.
        val buttonActivity = BehaviorSubject.create<Boolean>()

        // One tracker collects errors from every fetch below; its observe() becomes the error
        // output.
        val errorTracker = CheckoutErrorTracker()
        // It keeps the last cart, so the screen's outputs, subscribed after the fetch starts, still
        // get a cart that arrives before them.
        val cartSubject = BehaviorSubject.create<Cart>()

        val connected = connectivity.isConnected()

        val moreStoresActivity = ActivityIndicator(false)

        // Shared so that each flatMapSafe hanging off viewReady uses one upstream subscription.
        val viewReady = input.viewReady.share()

        // A by-reference holder, so CartStatusTransform and AssemblyRemovedFlatMap share one
        // writable cart id slot.
        val cartId = Ref.ObjectRef<String>().apply { element = "" }

        // Starts null and is shared by AvailableDeliveryAddresses and UpdateShippingOption.
        val customerAddresses = Ref.ObjectRef<Address?>()

        // The same holder goes to SetPopUpFlag and to ShowRemovePopUpOrPayment, so both work
        // through one slot.
        val assemblyCostVisible = Ref.ObjectRef<BehaviorSubject<Boolean>>().apply { element = BehaviorSubject.createDefault(false) }

        // Each true pushed here by the next-button handler runs assembly removal, which then
        // routes to payment.
        val removeAssembly = BehaviorSubject.createDefault(false)

        // Its current value is read when stores are fetched, and it is also shared with
        // CartStatusTransform and ShowMapForMethod.
        val cellularClickAndCollect = BehaviorSubject.createDefault(false)

        // distinctUntilChanged stops repeated location results from re-emitting the same prompt
        // state.
        val locationServicesEnabled = input.location
            .map(LocationServicesGranted)
            .distinctUntilChanged()

        // Fetched once per viewReady and shared by many consumers; share has no replay, so a
        // subscriber that joins after the list arrives waits for the next viewReady.
        val shippingMethods = viewReady.flatMapSafe {
            checkoutUseCase.getShippingMethods()
                .trackActivity(primaryActivity)
                .trackError(errorTracker.errorTracker)
                .toObservable()
        }.share()


        val cartStatus = viewReady.flatMapSafe(CartStatusSourceTransform(cartSubject))
            .flatMapSafe(CartStatusTransform(cartId, cellularClickAndCollect, this, errorTracker))

        // Only true values get past the filter; each one runs AssemblyRemovedFlatMap, and every
        // emission it yields navigates to payment.
        val assemblyRemoved = removeAssembly
            .startWith(false)
            .filter { it }
            .flatMap { AssemblyRemovedFlatMap(viewReady, this, cartId, primaryActivity)(it) }

        assemblyRemoved
            .drive {
                router.goTo(BagDeliveryRoute.BagPayment)
            }
            .disposedBy(disposeBag)

        // A guest checkout gets an empty address list without a customer fetch; otherwise the
        // customer's saved addresses are fetched.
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

        // combineLatest waits until both addresses and shipping methods have arrived, then
        // recomputes whenever either one changes.
        val availableDeliveryAddresses =
            Observables.combineLatest(addresses, shippingMethods)
                .map(AvailableDeliveryAddresses(customerAddresses))

        // Needs input.location to emit at least once, even an empty Nullable, before any store
        // list comes out; the same holds for pickup points.
        val availableStores = Observables.combineLatest(
            cartStatus.flatMapSafe {
                // A null isVolumetric is treated as not volumetric.
                if (it.isVolumetric == true) {
                    storesUseCase.getStoresForMap(
                        listOf(
                            PhysicalStoreFilterAttribute(201, null, null)
                        )
                    ).map(StoresForDivision(this)).toObservable()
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
            .map(AvailableStoresTransform)
            .share()

        val pargoPoints = Observables.combineLatest(
            viewReady.flatMapSafe {
                checkoutUseCase.getPargoPickUpPoints()
                    .trackError(errorTracker.errorTracker)
                    .map(PickupListIdentity)
                    .toObservable()
            },
            shippingMethods,
            input.location
        )
            .map(PickupLocationOptions)
            .share()

        // Initial selections derived from each list feed the same change streams as the user's
        // picks.
        val initialDeliveryAddress = availableDeliveryAddresses.mapIfNotNull { InitialShippingAddressSelector(it) }
        val initialShippingMethod = shippingMethods.mapIfNotNull { InitialShippingMethodSelector(it) }
        val initialPickupLocation = pargoPoints.mapIfNotNull { InitialPickupLocationSelector(it) }

        val initialStore = availableStores.mapIfNotNull { InitialStoreSelector(it) }

        // Each viewReady clears the OTP flag and then fetches the cart on the io scheduler into
        // cartSubject.
        viewReady.flatMapSafe {
            mrpMoneyUseCase.setValidOtpFlag(false)
            fetchCart().subscribeOn(Schedulers.io())
                .trackActivity(primaryActivity)
        }
            .bindTo(cartSubject, disposeBag)


        // The doOnNext side effects run once per subscription, and shippingMethodChanges has
        // several subscribers: allChanges, each typed stream in newOptionSelected and
        // findStoreClicked.
        val selectedShippingMethod = input.deliveryOptionSelected.map { SelectedOptionExtractor(it) }
            .doOnNext {
                SelectedMethodSetter(it)
            }

        // Initial methods also go to SetClientSideMethod; methods the user picks go to
        // SelectedMethodSetter.
        val shippingMethodChanges = Observable.merge(
            selectedShippingMethod,
            initialShippingMethod
                .doOnNext {
                    SetClientSideMethod(it)
                }
        )

        val addressChanges = Observable.merge(
            input.deliveryAddressSelected.map { SelectedAddressExtractor(it) },
            initialDeliveryAddress
        )

        val storeChanges = Observable.merge(
            input.deliveryStoreSelected.map { StoreOfPair(it) },
            initialStore
        )

        val pickupLocationChanges = Observable.merge(
            input.pickUpStoreSelected.map { PickupLocationOfPair(it) },
            initialPickupLocation
        )

        // Any selection change becomes a Unit, so canContinue emits true as soon as the user picks
        // something.
        val allChanges = Observable.merge(
            shippingMethodChanges,
            addressChanges,
            storeChanges,
            pickupLocationChanges
        ).map { }

        // Each ClientSideCheckoutState value is read once, when transform runs, and seeds its
        // stream if it is not null.
        val changingSelectedOption = newOptionSelected(shippingMethodChanges.startWithIfNotNull(
            ClientSideCheckoutState.externallySelectedMethod
        ),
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

        val shippingSelectionUpdate = UpdateShippingOption(
            errorTracker,
            this,
            customerAddresses,
            buttonActivity
        )

        // The checkout call runs only after the shipping update emits. On failure it sets the
        // button state through SetButtonInactive, and on success it resets it to false. The result
        // is shared by the shipping and cart outputs.
        val shippingUpdateResult =
            changingSelectedOption
                .filter { IsNotPlaceHolderAddress(it) }
                .switchMapSafe { shippingSelectionUpdate(it) }
                .switchMapSafe {
                    checkoutUseCase.checkoutCart()
                        .trackError(errorTracker.errorTracker)
                        .map(CheckoutCartToPair)
                        .doOnError { SetButtonInactive(buttonActivity)(it) }
                        .doOnSuccess { ButtonActivityReset(buttonActivity)(it) }
                        .toObservable()
                }.share()

        // withLatestFrom drops clicks that come before isSaUser first emits.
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

        // The handler gets the latest shipping method and shares the cellular flag with the store
        // fetch.
        val findStoreHandler = ShowMapForMethod(cellularClickAndCollect, this)

        input.findStoreClicked
            .takeLatestFrom(shippingMethodChanges)
            .drive { findStoreHandler(it) }
            .disposedBy(disposeBag)

        // Reloads the cart before leaving checkout.
        input.restartCheckout.drive {
            cartsUseCase.reloadCart()
            router.goTo(BagDeliveryRoute.BackToApp)
        }.disposedBy(disposeBag)

        input.helpClicked.drive {
            router.goTo(BagDeliveryRoute.HelpRoute)
        }.disposedBy(disposeBag)

        // Emits only after both the shipping methods and a cart have arrived.
        val deliveryOptions = Observables.combineLatest(shippingMethods, cartSubject)
            .map(DeliveryOptionsTransform)

        val deliveryAddresses = availableDeliveryAddresses.map(DeliveryAddressesTransform)

        // Starts from the fetched method list; each checkout result then replaces it.
        val shipping = Observable.merge(
            shippingMethods.map(ShippingWithExternalMethod),
            shippingUpdateResult.map { it.first }
        )

        // For example, picking an address emits true at once, and the later shipping update result
        // can still turn it to false.
        val canContinue = Observable.merge(
            shipping.map(CanContinueShippingUpdatedTransform),
            allChanges.map { true }
        )

        // Price and item count follow both the fetched cart and the carts returned by checkout.
        val cart = Observable.merge(
                cartSubject,
                shippingUpdateResult.map { it.second }
            )

        val price = cart.map(CartPriceText)
        val itemQty = cart.map(CartItemQuantity)

        val showLocationPrompt = locationServicesEnabled.map(LocationPromptIdentity)

        val mtoMessage = viewReady.flatMapSafe(MtoCartSource(cartSubject))
            .flatMapSafe(MtoMessageCheck)

        val volumetricClicked = deliveryOptions
            .map(VolumetricClickCheck)

        // Emits only after a cart, the volumetric check and at least one delivery option selection
        // have all arrived.
        val shouldShowAssemblyCostWarning = Observables.combineLatest(
            cartSubject,
            volumetricClicked,
            input.deliveryOptionSelected
        )
            .map(ShowAssemblyCostWarning)

        // distinctUntilChanged keeps SetPopUpFlag from being called again with the same value.
        val assemblyCostClicked = input.deliveryOptionSelected
            .map(IsVolumetricPair)
            .mergeWith(shouldShowAssemblyCostWarning)
            .distinctUntilChanged()

        assemblyCostClicked.subscribeBy(onNext = SetPopUpFlag(assemblyCostVisible)
        ).disposedBy(disposeBag)

        val nextButtonClickedHandler = ShowRemovePopUpOrPayment(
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

    /**
     * Converted to an Observable; transform subscribes to it on the io scheduler.
     */
    private fun fetchCart() = cartsUseCase.getCart()
        .toObservable()

    /**
     * Streams the screen pushes into transform; location may emit an empty Nullable.
     */
    data class Input(
        val viewReady: Observable<Unit>,
        val restartCheckout: Observable<Unit>,
        val nextButtonClicked: Observable<Unit>,
        val deliveryOptionSelected: Observable<Pair<DeliveryOption, Int>>,
        val deliveryAddressSelected: Observable<Pair<CheckoutAddress, Int>>,
        val deliveryStoreSelected: Observable<Pair<PhysicalStore, Int>>,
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

    /**
     * buttonActivity is the subject itself, so a new subscriber gets its last value.
     */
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
