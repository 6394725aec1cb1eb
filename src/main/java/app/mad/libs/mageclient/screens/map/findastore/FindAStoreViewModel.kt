/*
 * Drives a store-finder map screen with RxJava, turning view events into map content, search
 * results and a store choice. The chosen store is written to the client-side checkout state, and
 * then the router goes back. One view-type parameter decides where stores come from: a full map
 * fetch, a fetch filtered by attribute, cellular stores or Pargo pick-up points. It also decides
 * how a submitted store is resolved. The loaded division-to-store map feeds display filtering,
 * name search, division counts and the first camera placement, while a Places service supplies
 * area suggestions and viewports. Inside transform only the submission flows are subscribed,
 * through drive and the dispose bag; every other stream is handed back in Output for the view.
 */
package app.mad.libs.mageclient.screens.map.findastore

import android.text.SpannableString

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.StoresUseCase
import app.mad.libs.mageclient.extensions.android.toLatLng
import app.mad.libs.mageclient.extensions.entity.hasAttribute
import app.mad.libs.mageclient.extensions.entity.toPhysicalStore
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.passWhenNotNull
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.takeLatestFrom
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult
import app.mad.libs.mageclient.shared.location.PlacesService
import app.mad.libs.uicomponents.map.data.StoreData

import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.Place

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Holds the screen parameter and its collaborators. param.viewType is read once, into the flags
 * below, so one instance serves a single view type for its whole life.
 */
class FindAStoreViewModel(
    val param: FindAStoreParameter,
    val router: FindAStoreRouter,
    val storesUseCase: StoresUseCase,
    val placesService: PlacesService,
    val checkoutUseCase: CheckoutUseCase,
    val division: Division,
    val connectivity: ConnectivityUseCase
    ) : ViewModel<FindAStoreViewModel.Input, FindAStoreViewModel.Output> {

    /**
     * Streams the view supplies. storeParam must emit before division selection, division counts
     * or the initial store can emit, because each of those combines with it.
     */
    data class Input(
        val viewReady: Observable<Unit>,
        val storeParam: Observable<FindAStoreParameter>,
        val mapIsReady: Observable<Unit>,
        val searchBarInput: Observable<String>,
        val searchStoreClicked: Observable<StoreSearchResult>,
        val searchAreaClicked: Observable<String>,
        val location: Observable<Coordinates>,
        val selectedFilters: Observable<Nullable<List<PhysicalStoreFilterAttribute>>>,
        val selectedDivisions: Observable<List<Division>>,
        val storeSubmitted: Observable<StoreData>,
        val filteredStores: List<String>?
    )

    /**
     * Every branch of transform fills this in the same order. newLocation pairs camera bounds with
     * the store to highlight, and the store is null after an area search.
     */
    data class Output(
        val displayPhysicalStore: Observable<List<PhysicalStore>>,
        val errors: Observable<String>,
        val activity: Observable<Boolean>,
        val searchActivity: Observable<Boolean>,
        val searchResultStores: Observable<List<StoreSearchResult>>,
        val searchResultAreas: Observable<List<SpannableString>>,
        val filterableAttributes: Observable<List<PhysicalStoreFilterAttribute>>,
        val newMapLocation: Observable<Pair<LatLngBounds?, PhysicalStore?>>,
        val availableDivisions: Observable<List<Pair<Division, Int>>>,
        val connected : Observable<Boolean>
    )

    /**
     * At most one of the first three flags is true, since each compares the same viewType with a
     * different value. When all three are false, the full store fetch is used.
     */
    private val isPargo = param.viewType == FindAStoreViewType.PARGO
    private val isVolumetric = param.viewType == FindAStoreViewType.VOLUMETRIC
    private val isCellularClickAndCollect = param.viewType == FindAStoreViewType.CELLULARCLICKANDCOLLECT
    private val isCheckout = param.viewType.isCheckout

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Each initial store or pick-up point load reports progress into activity and failures
        // into errors, and both are exposed through Output.
        val activity = ActivityIndicator(true)
        val errors = ErrorTracker()
        val searchActivity = ActivityIndicator(false)
        val connected = connectivity.isConnected()

        val pargoStores =
            if (isPargo) {
                // A Pargo view loads pick-up points when viewReady fires. share lets the Pargo
                // store request and the submission flow reuse one subscription, so they do not
                // fetch once per subscriber.
                input.viewReady.switchMapSafe {
                    checkoutUseCase.getPargoPickUpPoints()
                        .trackError(errors)
                        .trackActivity(activity)
                        .toObservable()
                }.share()
            } else {
                // Outside Pargo this placeholder is never read, because only the Pargo branches
                // use pargoStores.
                Observable.just(emptyList<ShippingPickUpPoint>())
            }

        // Every source yields a pair of a division-to-stores map and the filter attributes the UI
        // may offer. The full fetch and the attribute fetch return both parts. Cellular and Pargo
        // sources put everything under one division with no attributes; Pargo converts each
        // pick-up point with param.division, falling back to the injected division. share keeps
        // the several consumers of this request on one fetch.
        val storesRequest: Observable<Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>> =
            when {
                !isPargo && !isVolumetric && !isCellularClickAndCollect ->
                    input.viewReady.switchMapSafe {
                        storesUseCase.getStoresForMap()
                            .trackError(errors)
                            .trackActivity(activity)
                            .toObservable()
                    }
                        .share()
                isVolumetric -> input.viewReady
                    .switchMapSafe {
                        // Only stores carrying attribute code 201 are requested, and the same code
                        // is used again when a volumetric submission is resolved.
                        storesUseCase.getStoresForMap(listOf(PhysicalStoreFilterAttribute(201, null, null)))
                            .trackError(errors)
                            .trackActivity(activity)
                            .toObservable()
                    }
                    .share()
                isCellularClickAndCollect -> input.viewReady.switchMapSafe {
                    storesUseCase
                        .getCellularStores()
                        .trackError(errors)
                        .trackActivity(activity)
                        .toObservable()
                }.map {
                    // Cellular stores arrive as a flat list, so they are filed under the injected
                    // division. The division selector then offers only that one division.
                    Pair(mapOf(division to it), emptyList<PhysicalStoreFilterAttribute>())
                }.share()
                else -> pargoStores.map { pargoPoints ->
                    Pair(mapOf((param.division ?: division) to
                            pargoPoints.map { it.toPhysicalStore(param.division ?: division) }),
                        emptyList<PhysicalStoreFilterAttribute>())
                }
            }

        // Downstream needs only the store map. On failure the stack trace is printed, and the
        // error still passes on to subscribers.
        val stores =
            storesRequest
                .map { it.first }
                .doOnNext { }
                .doOnError { it.printStackTrace() }

        val filterableAttributes =
            storesRequest
                .map { it.second }

        // The empty list gives combineLatest a starting value, so stores show before any filter is
        // chosen. A Nullable with no value is dropped rather than clearing the filters.
        val selectedFilters =
            Observable.merge(
                input.selectedFilters.mapIfNotNull { it.value },
                Observable.just(emptyList<PhysicalStoreFilterAttribute>())
            )

        // The keys of the loaded map act as the starting selection, so every division is shown
        // until the user picks some. Pairing with storeParam holds emission back until a parameter
        // has arrived, and the parameter's own value is discarded.
        val selectedDivisions =
            Observables.combineLatest(
                Observable.merge(input.selectedDivisions, storesRequest.map { it.first.keys.toList() }),
                input.storeParam
            ).map { (selectedDivisions, _) ->
                selectedDivisions
            }

        // A store is kept only if its division is selected and it has every chosen filter code.
        // For example, with filters 5 and 7 a store must pass hasAttribute for "5" and for "7". An
        // empty filter list makes all() true, so every store in the selected divisions shows.
        val storesToDisplay =
            Observables.combineLatest(selectedDivisions, selectedFilters, stores)
                .switchMapSafe { (divisions, filters, storeMap) ->
                    Observable.just(
                        storeMap.filterKeys { it in divisions }.values.flatten()
                            .filter { store -> filters.all { store.hasAttribute(listOf(it.code.toString())) } }
                    )
                }

        val searchTermR =
            input.searchBarInput.map { it.trim() }

        // Area search waits for 700 ms without typing and skips a term equal to the previous one.
        // "cape " followed by "cape" trims to the same string, so only one request goes out;
        // clearing the bar sends nothing.
        val searchTerm =
            searchTermR
                .filter { it.isNotEmpty() }
                .debounce(700, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()

        // Area suggestions are requested only from the debounced, trimmed, non-empty term.
        val areaResultObs = placesService.requestSuggestions(searchTerm)

        // Store search uses the raw, untrimmed input with no debounce, from three characters up.
        // Names match case-insensitively. Input under three characters emits nothing, so the last
        // results stay.
        val searchStoreObs =
            Observables.combineLatest(input.searchBarInput.filter { it.length >= 3 }, stores, selectedDivisions)
                .map { (term, storeMap, selectedDivisions) ->
                    storeMap.filterKeys { it in selectedDivisions }.values.flatten().filter {
                        it.storeName.contains(term, true)
                    }
                }.map(SearchResultStores)

        // A tapped area string is matched against the full text of the latest suggestions. If no
        // suggestion matches, nothing is fetched. Only the viewport field is requested for the
        // matched place, and a missing result or viewport emits nothing.
        val searchAreaObs =
            input.searchAreaClicked
                .withLatestFrom(areaResultObs)
                .mapIfNotNull { (area, results) ->
                    results.firstOrNull { it.autocompletePrediction.getFullText(null).toString() == area }
                }
                .switchMapSafe { place ->

                    placesService.fetchPlaceSingle(place, listOf(Place.Field.VIEWPORT))
                        .toObservable()
                        .passWhenNotNull()
                        .mapIfNotNull { it?.place?.viewport }
                }

        // Outside Pargo, a tapped result is looked up by store name in a fresh full store fetch.
        // With Pargo, it is looked up in the already-loaded request. A name with no match emits
        // nothing.
        val searchStoreSelections =
            when {
                !isPargo ->
                    input.searchStoreClicked.flatMapSafe { result ->
                        storesUseCase.getStoresForMap()
                            .toObservable()
                            .map { Pair(result, it.first) }
                    }.mapIfNotNull(NewStoreSelectedStoreLookup2)
                isVolumetric -> input.searchStoreClicked.flatMapSafe { result ->
                    storesUseCase.getStoresForMap(listOf(PhysicalStoreFilterAttribute(195, null, null)))
                        .toObservable()
                        .map { Pair(result, it.first) }
                }.mapIfNotNull(NewStoreSelectedStoreLookup4)
                else ->
                    input.searchStoreClicked.withLatestFrom(storesRequest).mapIfNotNull(NewStoreSelectedFromNested)
            }

        // When the map is ready, the store id from the latest parameter is taken. The 250 ms delay
        // holds the first camera move back briefly after map readiness; a parameter without a
        // storeLocationID gives no initial move.
        val initialStore =
            input.mapIsReady
                .takeLatestFrom(input.storeParam)
                .mapIfNotNull { it.storeLocationID }
                .delay(250, TimeUnit.MILLISECONDS)

        // The id is searched across every division, not just the selected ones. An id absent from
        // the loaded map emits nothing, and under withLatestFrom an id that arrives before the
        // stores have loaded is dropped.
        val initialStoreLocation =
            initialStore
                .withLatestFrom(stores)
                .mapIfNotNull { (storeId, storeMap) ->
                    storeMap.values.flatten().firstOrNull { it.storeId == storeId }
                }
                .map { store ->
                    Pair<LatLngBounds?, PhysicalStore?>(buildLatLngBoundsForCoordingates(store.coordinates), store)
                }

        // Converts the Places viewport into map bounds; an area has no store attached
        val searchAreaLocation =
            searchAreaObs.map { viewport ->
                Pair<LatLngBounds?, PhysicalStore?>(
                    LatLngBounds(
                        LatLng(viewport.southwest.latitude, viewport.southwest.longitude),
                        LatLng(viewport.northeast.latitude, viewport.northeast.longitude)
                    ),
                    null
                )
            }

        // Builds the camera bounds for a store picked from the name search results.
        val searchStoreLocation =
            searchStoreSelections.map { store ->
                Pair<LatLngBounds?, PhysicalStore?>(buildLatLngBoundsForCoordingates(store.coordinates), store)
            }

        // All three kinds of camera move feed one stream, and the most recent emission is the
        // current camera target.
        val newLocation =
            Observable.merge(searchAreaLocation, searchStoreLocation, initialStoreLocation)

        // getFullText(null) returns the suggestion text with no styling applied. This is the same
        // text a clicked area is later compared against.
        val searchResultAreas =
            areaResultObs.map { results -> results.map { it.autocompletePrediction.getFullText(null) } }

        // Counts stores per division, for example a map of A to 3 stores and B to 0 stores gives
        // the pairs (A, 3) and (B, 0). Like division selection, it waits for storeParam.
        val availableDivisions =
            Observables.combineLatest(
                stores.map { storeMap ->
                    storeMap.map { (division, divisionStores) ->
                        Pair(division, divisionStores.size)
                    }
                },
                input.storeParam
            ).map { (divisions, _) ->
                divisions
            }

        // Each branch wires a submitted store to a checkout state write followed by router.goBack,
        // then returns the same Output.
        return if (isPargo) {
            // A Pargo submission first finds the store in the loaded request by id, then pairs it
            // with the latest pick-up points. Both lookups rely on the converted stores keeping
            // the pick-up point id as storeId.
            val selectedPargoStore =
                input.storeSubmitted
                    .withLatestFrom(storesRequest)
                    .mapIfNotNull { (storeData, request) ->
                        request.first.values.flatten().firstOrNull { it.storeId == storeData.storeId }
                    }
                    .withLatestFrom(pargoStores)

            selectedPargoStore.drive { (store, pargoPoints) ->
                val pargoPoint = pargoPoints.firstOrNull { it.id == store.storeId }

                // When no pick-up point has the store's id, no state is written and the screen
                // stays open.
                pargoPoint?.let {
                    ClientSideCheckoutState.setPickUp(it)
                    router.goBack()
                }

            }.disposedBy(disposeBag)

            Output(
                storesToDisplay,
                errors.observe().map { it.message ?: it.toString() },
                activity.observe(),
                searchActivity.observe(),
                searchStoreObs,
                searchResultAreas,
                filterableAttributes,
                newLocation,
                availableDivisions,
                connected
            )

        } else if(isVolumetric) {
            // Submission looks the store up in a fresh fetch filtered by attribute 201. If the id
            // is absent from that list, nothing is saved and the screen stays open.
            val selectedPargoStore = input.storeSubmitted.flatMapSafe { result ->
                storesUseCase.getStoresForMap(listOf(PhysicalStoreFilterAttribute(201, null, null)))
                    .toObservable()
                    .map { Pair(result, it.first) }
            }.mapIfNotNull { (result, storeMap) ->
                storeMap.values.flatten().firstOrNull { it.storeId == result.storeId }
            }

            selectedPargoStore.drive { store ->
                ClientSideCheckoutState.setStore(store)
                router.goBack()
            }.disposedBy(disposeBag)

            Output(
                storesToDisplay,
                errors.observe().map { it.message ?: it.toString() },
                activity.observe(),
                searchActivity.observe(),
                searchStoreObs,
                searchResultAreas,
                filterableAttributes,
                newLocation,
                availableDivisions,
                connected
            )
        } else if(isCellularClickAndCollect) {
            // Cellular submission refetches the cellular list and matches by id. An unknown id
            // saves nothing and does not navigate.
            val selectedPargoStore = input.storeSubmitted.flatMapSafe { result ->
                storesUseCase.getCellularStores()
                    .toObservable()
                    .map { Pair(result, it) }
            }.mapIfNotNull { (result, cellularStores) ->
                cellularStores.firstOrNull { it.storeId == result.storeId }
            }

            selectedPargoStore.drive { store ->
                ClientSideCheckoutState.setStore(store)
                router.goBack()
            }.disposedBy(disposeBag)

            Output(
                storesToDisplay,
                errors.observe().map { it.message ?: it.toString() },
                activity.observe(),
                searchActivity.observe(),
                searchStoreObs,
                searchResultAreas,
                filterableAttributes,
                newLocation,
                availableDivisions,
                connected
            )
        } else {
            // The default submission refetches the full store map rather than reusing the loaded
            // one, then finds the store by id in any division.
            val selectedStore =
            input.storeSubmitted
                .flatMapSafe { result ->
                    storesUseCase.getStoresForMap()
                        .toObservable()
                        .map { Pair(result, it.first) }
                }

            val storeSelections =
                selectedStore.mapIfNotNull { (result, storeMap) ->
                    storeMap.values.flatten().firstOrNull { it.storeId == result.storeId }
                }

            // setStore runs before goBack, so the state is already written when navigation starts.
            // An id with no match never reaches this point.
            storeSelections.drive {
                ClientSideCheckoutState.setStore(it)
                router.goBack()
            }.disposedBy(disposeBag)

            Output(
                storesToDisplay,
                errors.observe().map { it.message ?: it.toString() },
                activity.observe(),
                searchActivity.observe(),
                searchStoreObs,
                searchResultAreas,
                filterableAttributes,
                newLocation,
                availableDivisions,
                connected)
        }
    }

    /**
     * Frames a store with the store below the centre of the box. For a store at latitude 10,
     * longitude 20, the included points are (9.995, 20), (9.985, 19.99) and (10.005, 20.01). That
     * gives latitudes 9.985 to 10.005 centred on 9.995 and longitudes 19.99 to 20.01.
     */
    private fun buildLatLngBoundsForCoordingates(coordinates: Coordinates) : LatLngBounds {
        val latLng = coordinates.toLatLng()

        // All offsets are in degrees. wideOffset sets the half-width of the box, and offset shifts
        // the whole box south.
        val offset = 0.005
        val wideOffset = offset * 2
        val bottomCenterCoord = LatLng(latLng.latitude - offset, latLng.longitude)
        val southwestCoord = LatLng(latLng.latitude - wideOffset - offset, latLng.longitude - wideOffset)
        val northwestCoord = LatLng(latLng.latitude + wideOffset - offset, latLng.longitude + wideOffset)

        val bounds = LatLngBounds.builder()
            .include(bottomCenterCoord)
            .include(southwestCoord)
            .include(northwestCoord)
            .build()

        return bounds


    }

    // ViewModel Provider
    class FindAStoreViewModelProvider @Inject constructor() :
        ViewModelProvider<FindAStoreParameter, FindAStoreViewModel> {

        /**
         * Each field is set by field injection after construction. Calling viewModel before
         * injection has run throws UninitializedPropertyAccessException when an uninitialised
         * lateinit field is read.
         */
        @Inject
        protected lateinit var router: FindAStoreRouter

        @Inject
        protected lateinit var storesUseCase: StoresUseCase

        @Inject
        protected lateinit var placesService: PlacesService

        @Inject
        protected lateinit var checkoutUseCase: CheckoutUseCase

        @Inject
        protected lateinit var division: Division

        @Inject
        protected lateinit var connectivity: ConnectivityUseCase

        /**
         * Builds a new view model on every call, with the given parameter and the currently
         * injected dependencies.
         */
        override fun viewModel(param: FindAStoreParameter): FindAStoreViewModel {
            return FindAStoreViewModel(
                param,
                router,
                storesUseCase,
                placesService,
                checkoutUseCase,
                division,
            connectivity)
        }
    }
}
