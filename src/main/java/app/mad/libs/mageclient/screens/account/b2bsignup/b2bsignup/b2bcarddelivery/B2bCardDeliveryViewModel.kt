/*
 * Builds the reactive state for the B2B sign-up card delivery step, turning screen events into
 * lists of delivery methods, customer addresses and stores plus a navigation event. When the
 * screen starts, it fetches addresses, stores and delivery methods, sharing one busy flag and one
 * error stream. Selecting an address, a store or the default business address is paired with the
 * latest chosen delivery method to form shipping data. On next, the latest shipping data is copied
 * into the form parameters received at start and handed to the router.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery

import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.StoresUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2BFormParam
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2BSignUpShippingData
import app.mad.libs.uicomponents.map.data.StoreData
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * The injected fields must be filled before transform runs, since transform reads them directly.
 */
class B2bCardDeliveryViewModel @Inject constructor() : ViewModel<B2bCardDeliveryViewModel.Input,
    B2bCardDeliveryViewModel.Output> {

    @Inject
    protected lateinit var router: B2bCardDeliveryRouter

    @Inject
    protected lateinit var b2bUseCase: B2BUseCase

    @Inject
    protected lateinit var storesUseCase: StoresUseCase

    @Inject
    protected lateinit var customerUseCase: CustomersUseCase

    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    /**
     * Call once per screen binding; the navigation subscriptions made here live only as long as
     * the given disposeBag.
     */
    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errors = ErrorTracker()
        val activityIndicator = ActivityIndicator(false)

        // Shared so the single viewStarted stream feeds the three fetches and the final form step
        // without each of them subscribing to the input separately.
        val viewReady = input.viewStarted.share()

        val connected = connectivity.isConnected()

        // Every viewStarted emission triggers a fresh address fetch, and the fetch toggles the
        // same activity indicator as the store and method fetches.
        val addresses = viewReady.flatMapSafe {
            customerUseCase.fetchCustomerAddresses()
                .trackActivity(activityIndicator)
                .toObservable()
                .trackError(errors)
        }

        // stores filtered by the search text against name or address
        val stores = viewReady.flatMapSafe {
            // combineLatest emits only after both the store fetch and the search bar have produced
            // a value, so no store list appears until searchBarInput has emitted once. After that,
            // each keystroke refilters the cached list without fetching again.
            Observables.combineLatest(
                storesUseCase.getStoresForDivision(Division.Home)
                    .trackActivity(activityIndicator)
                    .toObservable()
                    .trackError(errors),
                input.searchBarInput
            )
                .map { input ->
                    val (stores, search) = input
                    stores.filter {
                        // A blank query keeps every store. Otherwise the match ignores case on the
                        // name or the address, so a search of "mall" keeps a store named "Canal
                        // Mall".
                        search.isBlank() ||
                                it.storeName.toLowerCase().contains(search.toLowerCase()) ||
                                it.physicalAddress.toLowerCase().contains(search.toLowerCase())
                    }
                }
        }

        // Delivery methods are fetched once per viewStarted emission and reported through the
        // shared error tracker.
        val deliveryMethods = viewReady.flatMapSafe {
            b2bUseCase.getDeliveryMethods()
                .trackActivity(activityIndicator)
                .toObservable()
                .trackError(errors)
        }

        // specific delivery address
        val signedPhysicalAdd =
            input.addressSelected.withLatestFrom(input.methodSelected) { address,
                                                                         deliveryMethod ->
                B2BSignUpShippingData(
                    deliveryMethod.code,
                    null,
                    false,
                    address
                )
            }

        // delivery to a selected store
        val signedEStore =
            input.storeSelected.withLatestFrom(input.methodSelected) { storeData, deliveryMethod ->
                val postBox = ""
                // The store id is passed both as the shipping data's second argument and inside
                // the Address. Newlines in the store address are flattened to spaces so it fits a
                // single address line.
                B2BSignUpShippingData(
                    deliveryMethod.code,
                    storeData.storeId,
                    false,
                    Address(
                        null,
                        storeData.city,
                        "ZA",
                        false,
                        false,
                        storeData.storeName,
                        null,
                        storeData.storeId,
                        storeData.postCode,
                        null,
                        listOf(storeData.storeAddress.replace("\n", " ")),
                        storeData.contactNumber,
                        postBox,
                        null
                    )
                )
            }

        //same default billing
        val signedDefaultBilling =
            input.defaultBusinessSelected.withLatestFrom(input.methodSelected) { _, deliveryMethod ->
                B2BSignUpShippingData(
                    deliveryMethod.code,
                    null,
                    true,
                    null
                )
            }

        // Whichever selection fires last becomes the current shipping data. Because each source
        // uses withLatestFrom on methodSelected, a selection made before any delivery method was
        // chosen produces nothing.
        val signedData =
            Observable.merge(
                signedPhysicalAdd,
                signedEStore,
                signedDefaultBilling
            )

        // form of b2b with signup data
        val formAndShippingData = input.nextClicked.takeLatestFrom(signedData)
            .withLatestFrom(viewReady) { signUp, paramList ->
                paramList.copy(
                    signUpShippingData = signUp
                )
            }

        // The navigated value is the B2BFormParam from the most recent viewStarted, copied with
        // only its signUpShippingData replaced.
        formAndShippingData.drive {
            router.goTo(B2bCardDeliveryRoute.CardHolderRoute(it))
        }.disposedBy(disposeBag)

        // The add-address tap only navigates; it does not change the selection state.
        input.addAddress.drive {
            router.goTo(B2bCardDeliveryRoute.AddAddressRoute)
        }.disposedBy(disposeBag)

        // The arguments are positional, so this order must match the Output constructor: methods,
        // addresses, stores, busy, errors, connected.
        return Output(
            deliveryMethods // Observable<List<B2BShippingMethod>>
            ,
            addresses // Observable<List<Address>>
            ,
            stores // Observable<List<PhysicalStore>>
            ,
            activityIndicator.observe() // Observable<Boolean>
            ,
            errors.observe().map {
                // Only the message reaches the view, and it can be null.
                it.message
            } // Observable<String?>
            ,
            connected // Observable<Boolean>
        )
    }

    /**
     * Each stream is supplied by the view; viewStarted carries the form gathered on earlier
     * sign-up steps.
     */
    data class Input(val viewStarted: Observable<B2BFormParam>,
                     val defaultBusinessSelected: Observable<Unit>,
                     val addressSelected: Observable<Address>,
                     val methodSelected: Observable<B2BShippingMethod>,
                     val storeSelected: Observable<StoreData>,
                     val nextClicked: Observable<Unit>,
                     val addAddress: Observable<Unit>,
                     val searchBarInput: Observable<String>)

    /**
     * All six streams are built per transform call and carry no state between bindings.
     */
    data class Output(val deliveryOptions: Observable<List<B2BShippingMethod>>,
                      val deliveryAddresses: Observable<List<Address>>,
                      val availableStores: Observable<List<PhysicalStore>>,
                      val isBusy: Observable<Boolean>,
                      val errors: Observable<String?>,
                      val connected: Observable<Boolean>)
}
