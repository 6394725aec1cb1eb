/*
 * Builds a store-finder screen that shows physical stores on a map, offers a text search list and
 * a division/attribute filter panel, and prompts for location access. inflateView injects the
 * dependencies; viewReady then feeds UI events, filter subjects and the user's location into a
 * FindAStoreViewModel Input and drives each output into the map, lists and overlays. Location
 * flows from an initial permission check merged with later prompt results, so a grant given after
 * the screen opens still starts location updates. attemptToGrantPermission and onActivityResumed
 * share pendingLocationPrompt to resume the flow after a trip to system location settings.
 * handleBack closes open panels one at a time before deferring to the base class.
 */
package app.mad.libs.mageclient.screens.map.findastore

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.asStoreData
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult
import app.mad.libs.mageclient.screens.map.findastore.adapters.composite.FindAStoreCompositeAdapter
import app.mad.libs.mageclient.screens.map.findastore.adapters.composite.FindAStoreFilterCompositeAdapter
import app.mad.libs.mageclient.shared.location.LocationService
import app.mad.libs.mageclient.shared.permission.promptForPermissions
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.bar.SearchToolBar
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.map.StoreMapView
import app.mad.libs.uicomponents.util.getActivity
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import timber.log.Timber
import za.callelix.mrp.util.isVisible
import za.callelix.mrp.util.toggleVisbility

/**
 * viewReady reads a FindAStoreParameter from the args under the key "FindAStoreParameter" with !!,
 * so a bundle without it crashes when the view is ready.
 */
class FindAStoreViewController(args: Bundle) : ViewModelController(args) {

    /**
     * Set only by component.inject in inflateView; touching either field before that throws
     * because it is lateinit.
     */
    @Inject protected lateinit var locationService: LocationService
    @Inject protected lateinit var viewModelProvider: FindAStoreViewModel.FindAStoreViewModelProvider

    private val filterRecycler: RecyclerView by bindView(R.id.filter_recycler)
    private val searchStoreActivityOverlay: ActivityOverlay by bindView(R.id.search_store_activity_overlay)
    private val searchRecycler: RecyclerView by bindView(R.id.search_recycler)
    private val searchBar: SearchToolBar by bindView(R.id.search_bar)
    private val activityOverlay: ActivityOverlay by bindView(R.id.find_a_store_activity_overlay)
    private val topBarFilterContainer: LinearLayout by bindView(R.id.find_a_store_filter_header_container)
    private val topBarFilter: AppToolBar by bindView(R.id.find_a_store_filter_app_tool_bar)
    private val storeMapView: StoreMapView by bindView(R.id.find_a_store_map_view)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val clearFilterButton: AppCompatTextView by bindView(R.id.find_a_store_clear_button_text)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override var translucentTopBar = true
    /**
     * Kept outside disposeBag so a repeated attempt can dispose the earlier prompt subscription
     * before starting a new one.
     */
    private var permissionSubscription: Disposable? = null
    val adapter = FindAStoreCompositeAdapter()
    val filterAdapter = FindAStoreFilterCompositeAdapter()
    /**
     * Carries permission prompt results into the location chain; being a PublishSubject, a value
     * emitted before viewReady subscribes is lost.
     */
    val locationGrantedPermissionSubject = PublishSubject.create<Boolean>()
    /**
     * Set when the user was sent to system location settings; onActivityResumed checks it on
     * return.
     */
    private var pendingLocationPrompt = false

    /**
     * Default entry with a null parameter value.
     */
    constructor() : this(bundleParam(FindAStoreParameter(null)))
    constructor(param: FindAStoreParameter) : this(bundleParam(param))

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Must run first so the injected services exist before viewReady uses them.
        component.inject(this)
        val view = inflater.inflate(R.layout.find_a_store_content, container, false)
        return view
    }

    override fun viewReady() {
        super.viewReady()

        // Null when there is no context; passed as filteredStores.
        val cellularStoreConfig = context?.let {
            RemoteConfigService
                .getValidDynamicConfig(it)
                .cellularStores
        }

        // Permissions
        val locationPermissionGranted =
            PermissionChecker.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED ||
                PermissionChecker.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
        // The initial check emits once immediately; later values come only from
        // attemptToGrantPermission's prompt.
        val locationGranted = Observable.merge(
            locationGrantedPermissionSubject,
            Observable.just(locationPermissionGranted)
        )

        // Throws if the parameter is missing.
        val args = getArgs().getParcelable<FindAStoreParameter>("FindAStoreParameter")!!

        // This view type hides the search bar's right icon, which is the only control wired to
        // open the filter panel, so filters cannot be shown.
        if (args.viewType == FindAStoreViewType.PARGO) {
            storeMapView.setClusterColour(Color.BLACK)
            topBarFilter.hideRightActionButton()
            searchBar.hideRightIcon()
            searchBar.setHint("Search Pargo Stores")
        }

        if(args.viewType.isCheckout) {
            storeMapView.setIsCheckout(true)
        }

        // False values are dropped; each true value fetches at most three location fixes.
        // startWith(null) lets every combineLatest below emit stores before any fix arrives.
        // Nothing shares this chain, so each subscriber runs it separately.
        val userLocation = locationGranted
            .filter { it }
            .flatMapSafe { locationService.currentLocation(context!!, disposeBag).take(3).map(::Nullable) }
            .startWith(Nullable<Coordinates>(null))

        // Only prompts when neither coarse nor fine location was granted.
        if (!locationPermissionGranted) {
            attemptToGrantPermission()
        }

        searchRecycler.layoutManager = LinearLayoutManager(context)
        searchRecycler.adapter = adapter

        filterRecycler.layoutManager = LinearLayoutManager(context)
        filterRecycler.adapter = filterAdapter

        val initialDivisions = listOf(Division.Apparel, Division.Home, Division.Sport)
        // Seeds the filter list with the three divisions, each with a count of 0, until
        // availableDivisions replaces them.
        filterAdapter.updateDivisions(initialDivisions.map { it to 0 })

        // A default value makes selectedDivisions emit at once, so the view model gets all three
        // divisions before any user change.
        val physicalStoreDivisionsSubject = BehaviorSubject.createDefault<List<Division>>(initialDivisions)
        filterAdapter.onDivisionUpdateListener {
            physicalStoreDivisionsSubject.onNext(it)
        }

        // No default here; selectedFilters prepends null so the view model sees "no filter
        // selection" first.
        val physicalStoreFiltersSubject = BehaviorSubject.create<List<PhysicalStoreFilterAttribute>>()
        filterAdapter.onFilterUpdateListener {
            physicalStoreFiltersSubject.onNext(it)
        }

        // Resets both subjects to their starting values and then the adapter, so the view model
        // and the visible checkboxes agree.
        clearFilterButton.setOnClickListener {
            physicalStoreFiltersSubject.onNext(listOf())
            physicalStoreDivisionsSubject.onNext(initialDivisions)
            filterAdapter.reset()
        }

        // Both views toggle together; handleBack hides them together too.
        searchBar.rightIconClickListener {
            filterRecycler.toggleVisbility()
            topBarFilterContainer.toggleVisbility()
        }

        // mapReady fires from the map's setStoreData callback; viewReadySubject fires only at the
        // end of viewReady.
        val mapReady = PublishSubject.create<Unit>()
        val viewReadySubject = PublishSubject.create<Unit>()

        // searchBarInput is shared so the view model and the visibility driver below reuse one
        // text-change subscription. The click observables register adapter listeners only when
        // subscribed. mapIfNotNull removes the leading null location.
        val inputs = FindAStoreViewModel.Input(
            viewReady = viewReadySubject,
            storeParam = Observable.just(args),
            mapIsReady = mapReady,
            searchBarInput = searchBar.getInputField().textChanges().map { it.toString() }.share(),
            searchStoreClicked = Observable.create<StoreSearchResult> { emitter -> adapter.setOnStoreClickedListener { emitter.onNext(it) } },
            searchAreaClicked = Observable.create<String> { emitter -> adapter.setOnAreaClickedListener { emitter.onNext(it) } },
            location = userLocation.mapIfNotNull { it.value },
            selectedFilters = physicalStoreFiltersSubject.map { Nullable(it) }.startWith(Nullable<List<PhysicalStoreFilterAttribute>>(null)),
            selectedDivisions = physicalStoreDivisionsSubject,
            storeSubmitted = storeMapView.storeSubmitted(),
            filteredStores = cellularStoreConfig,
        )

        val outputs = viewModelProvider.viewModel(args).transform(inputs, disposeBag)

        // Searches shorter than two characters hide the result list
        var emptySearch = false
        // For example "a" hides the list and "ab" shows it; each keystroke also clears the
        // adapter's earlier results.
        inputs.searchBarInput.drive {
            emptySearch = it.length < 2
            val searchRecyclerVisibility = if (emptySearch) View.GONE else View.VISIBLE
            searchRecycler.setVisibility(searchRecyclerVisibility)
            adapter.reset()
        }.disposedBy(disposeBag)

        // Rebuilds map data whenever stores or location change. Distances are kilometres truncated
        // to Int, so 2.9 km shows as 2; without a location the distance is null.
        val stores = Observables.combineLatest(
            outputs.displayPhysicalStore,
            userLocation
        ).map { (physicalStores, coordinatesNullable) ->
            val coordinates = coordinatesNullable.value
            if (coordinates != null) {
                physicalStores.map {
                    it.asStoreData(
                        distance = distance(
                            coordinates.latitude,
                            coordinates.longitude,
                            it.coordinates.latitude,
                            it.coordinates.longitude
                        ).toInt()
                    )
                }
            } else {
                physicalStores.map { it.asStoreData(null) }
            }
        }

        // Every new store list re-triggers the setStoreData callback, so mapReady can fire more
        // than once.
        stores.drive {
            Timber.e("Stores updated with ${it.size} stores")
            storeMapView.setStoreData(it) {
                Timber.e("Map Ready")
                mapReady.onNext(Unit)
            }
        }.disposedBy(disposeBag)

        // Search results keep the fractional kilometre distance and are sorted nearest first;
        // without a location they keep the view model's order.
        Observables.combineLatest(
            outputs.searchResultStores,
            userLocation
        ).map { (searchStores, coordinatesNullable) ->
            val coordinates: Coordinates? = coordinatesNullable.value
            // Stays unchanged when no location is known.
            var searchResultStores = searchStores
            if (coordinates != null) {
                searchResultStores = searchResultStores
                    .map { it.copy(
                        distance = distance(
                            coordinates.latitude,
                            coordinates.longitude,
                            it.coordinates.latitude,
                            it.coordinates.longitude
                        )
                    )
                }.sortedBy { it.distance }
            }
            searchResultStores
        }.drive { adapter.setStores(it) }.disposedBy(disposeBag)

        outputs.searchResultAreas
            .drive { adapter.setAreas(it) }.disposedBy(disposeBag)

        outputs.errors
            .drive { errorOverlay.show(it) }
            .disposedBy(disposeBag)

        // Shows the edge error view while the view model reports no connection.
        outputs.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)

        outputs.searchActivity
            .drive {
                if (it) {
                    val searchIsEmpty = emptySearch
                }
            }
            .disposedBy(disposeBag)

        outputs.filterableAttributes
            .drive { filterAdapter.updateFilters(it) }
            .disposedBy(disposeBag)

        // withLatestFrom emits only once userLocation has a value, which startWith guarantees. The
        // first element of the pair must be non-null coordinates (!!); the second is an optional
        // store to open once the camera move completes.
        outputs.newMapLocation
            .withLatestFrom(userLocation)
            .drive {
                val newMapLocation = it.first
                val userLocation = it.second
                // The store info is shown in goTo's completion callback, while the search list is
                // hidden at once below.
                storeMapView.goTo(newMapLocation.first!!) {
                    val storeToShow = newMapLocation.second
                    if (storeToShow != null) {
                        val userLocation = userLocation.value
                        var distance: Int? = null
                        // With no location fix, the info card gets a null distance.
                        if (userLocation != null) {
                            distance = distance(
                                userLocation.latitude,
                                userLocation.longitude,
                                storeToShow.coordinates.latitude,
                                storeToShow.coordinates.longitude
                            ).toInt()
                        }
                        val physicalStoreData = storeToShow.asStoreData(distance)
                        storeMapView.showStoreInfo(physicalStoreData)
                        storeMapView.externallyShowStoreInfo(physicalStoreData)
                    }
                }
                searchRecycler.setVisibility(View.GONE)
            }.disposedBy(disposeBag)

        // Ties the full-screen activity overlay to the view model's loading state.
        activityOverlay.bindInActivity(outputs.activity, disposeBag)

        // Replaces the initial zero-count divisions with the view model's list.
        outputs.availableDivisions.drive {
            filterAdapter.updateDivisions(it)
        }.disposedBy(disposeBag)

        // Emitted last so every output driver above is already subscribed when the view model
        // reacts to it.
        viewReadySubject.onNext(Unit)
    }

    /**
     * Runs on return from the settings screen. The flag is cleared first, so the prompt is retried
     * at most once per settings trip; if location is still off, nothing happens.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (pendingLocationPrompt) {
            pendingLocationPrompt = false

            if (locationService.isLocationServiceEnabled(activity)) {
                attemptToGrantPermission()
            }
        }
    }

    /**
     * With location services on, asks for both location permissions and forwards the result into
     * the location chain. Otherwise it asks to enable location services, and if they remain off it
     * opens system settings and sets pendingLocationPrompt.
     */
    private fun attemptToGrantPermission() {
        if (locationService.isLocationServiceEnabled(context!!)) {
            // if location is already enabled prompt for the permissions
            permissionSubscription?.dispose()
            // When no activity is found the chain yields null and no prompt runs; prompt errors
            // are ignored.
            permissionSubscription = context!!.getActivity()
                ?.promptForPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                ?.subscribe(
                    { permissionGranted -> locationGrantedPermissionSubject.onNext(permissionGranted) },
                    { })
        } else {
            // if location is not enabled, we show the dialog to ask if the user wants to enable it
            // if the user does not enable it, the permission flow is also not displayed
            val permissionCheckerDisposable = locationService.promptToEnableLocationServices(context!!)
                .subscribe({
                    // once the status is returned by the dialog, logic happens depending if it is enabled or not
                    if (!locationService.isLocationServiceEnabled(context!!)) {
                        // here the user has probably denied the dialog
                        // save info that we showed the dialog that needs to be executed
                        pendingLocationPrompt = true

                        // presenting the location settings
                        context!!.startActivity(
                            Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                        )
                    }
                }, {})

            // Unlike permissionSubscription, this one is released with the screen's disposeBag.
            permissionCheckerDisposable.disposedBy(disposeBag)
        }
    }

    /**
     * Spherical law of cosines: the central angle in degrees, times 60 nautical miles per degree,
     * times 1.852 kilometres per nautical mile, gives kilometres. One degree of arc is 60 * 1.852
     * = 111.12 km. For identical points rounding can push the cosine just above 1, and acos then
     * returns NaN, which toInt() turns into 0.
     */
    internal fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // theta only feeds cos, which is even, so the order of the longitudes does not change the
        // result.
        var theta = lon1 - lon2
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(
            deg2rad(theta)
        )
        dist = acos(dist)
        dist = rad2deg(dist)
        // Converts degrees of arc to kilometres (111.12 per degree).
        dist *= 60.0 * 1.852

        // Example: (0, 0) to (0, 1) gives theta 0, a cosine of cos(1°), acos back to 1 degree, and
        // 111.12 km.
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        return deg * PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / PI
    }

    /**
     * Each press closes one layer in order: search list, then store info card, then filter panel;
     * returning true consumes the press.
     */
    override fun handleBack(): Boolean {
        if (searchRecycler.isVisible()) {
            searchRecycler.setVisibility(View.GONE)
            return true
        }

        if (storeMapView.isStoreDataShowing()) {
            storeMapView.hideStoreData()
            return true
        }

        // Hides the header with the list, matching the paired toggle on the search bar icon.
        if (filterRecycler.isVisible()) {
            filterRecycler.setVisibility(View.GONE)
            topBarFilterContainer.setVisibility(View.GONE)
            return true
        }

        return super.handleBack()
    }
}
