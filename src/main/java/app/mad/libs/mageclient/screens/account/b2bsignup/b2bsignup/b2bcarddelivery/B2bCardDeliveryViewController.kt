/*
 * Drives the card delivery step of a B2B sign-up form. The user picks a shipping method, then
 * either an address (from the address book or the default business radio) or a store from a list
 * ordered by distance from the device. viewReady turns the radio groups, search text, add-address
 * taps and Next taps into B2bCardDeliveryViewModel.Input, then renders the view model's outputs
 * for addresses, stores, delivery options and connectivity. Location permission is checked first
 * and requested if missing, and grants reach the location stream through
 * locationGrantedPermissionSubject. All subscriptions are tied to disposeBag.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.PermissionChecker

import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.asStoreData
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2BFormParam
import app.mad.libs.mageclient.screens.account.b2bsignup.views.RadioGroupAddress
import app.mad.libs.mageclient.screens.account.b2bsignup.views.RadioGroupB2bDelivery
import app.mad.libs.mageclient.screens.account.b2bsignup.views.RadioGroupStoreSelect
import app.mad.libs.mageclient.shared.location.LocationService
import app.mad.libs.mageclient.shared.permission.promptForPermissions
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.checkbox.StandardRadio
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.input.SearchInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withRightButton
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.map.data.StoreData
import app.mad.libs.uicomponents.util.getActivity

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class B2bCardDeliveryViewController(args: Bundle) : ViewModelController(args) {

    /**
     * Packs the form parameter into the argument bundle; viewReady later reads it from args under
     * the key "B2BFormParam".
     */
    constructor(b2BFormParam: B2BFormParam) : this(bundleParam(b2BFormParam))

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must run here, before viewReady reads the lateinit viewModel and
        // locationService fields, or those reads would throw.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.b2b_card_delivery, container, false)
                .withTitle("Card Delivery")
                .withRightButton("Next", true)
    }

    @Inject protected lateinit var viewModel: B2bCardDeliveryViewModel

    @Inject protected lateinit var locationService : LocationService

    /**
     * Receives the results of the permission prompt; the filter in viewReady lets only true values
     * through to the location request.
     */
    val locationGrantedPermissionSubject = PublishSubject.create<Boolean>()
    /**
     * Holds the current prompt subscription so that a repeated prompt disposes of the previous one
     * first.
     */
    private var permissionSubscription : Disposable? = null

    private val methodRadioGroup: RadioGroupB2bDelivery by bindView(R.id.method_radio_group)
    internal val addressRadioGroup: RadioGroupAddress by bindView(R.id.address_book_radio_group)
    private val storeListRadioGroup: RadioGroupStoreSelect by bindView(R.id.store_list_radio_group)
    private val defaultBusinessRadioContainer: LinearLayout by bindView(R.id.default_business_radio_container)
    internal val defaultBusinessRadio: StandardRadio by bindView(R.id.default_business_radio)
    private val addressBookContainer: LinearLayout by bindView(R.id.address_book_container)
    private val selectStoreContainer: LinearLayout by bindView(R.id.select_store_container)
    private val selectStoreList: LinearLayout by bindView(R.id.select_store_list)
    private val selectStoreNoConnection: LinearLayout by bindView(R.id.select_store_no_connection)
    private val addAddressContainer: RelativeLayout by bindView(R.id.add_address_container)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val appBar: AppToolBar by bindView(R.id.app_bar)
    private val searchBar: SearchInputField by bindView(R.id.search_bar)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override fun viewReady() {
        super.viewReady()

        // Holding either the coarse or the fine location permission counts as granted.
        val isGranted = (PermissionChecker.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                PermissionChecker.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)

        // Emits true once at once if permission is already held, and again whenever the prompt
        // reports a grant; false values are dropped, so no location is requested without
        // permission.
        val hasPermission = Observable.merge(locationGrantedPermissionSubject, Observable.just(isGranted))
                .filter { it }

        // The leading Nullable(null) lets combineLatest below render the stores without distances
        // before any fix arrives; each grant takes at most three location fixes.
        val currentLocation = hasPermission.flatMapSafe {
            val service = locationService.currentLocation(context!!, disposeBag)

            service.take(3)
                .map { Nullable(it) }
        }.startWith(Nullable(null))

        if (!isGranted) {
            attemptToGrantPermission()
        }

        // Shared so a single text-change subscription feeds the view model; startWith("") in the
        // input gives it an empty query before any typing.
        val searchQuery = searchBar.inputField().textChanges()
                .map { it.toString() }.share()

        // A tap anywhere in the container selects the radio, which fires the listener set in
        // defaultBusinessRadioSelected.
        defaultBusinessRadioContainer.setOnClickListener {
            defaultBusinessRadio.setSelectStatus(true)
        }

        val selectedChanges = PublishSubject.create<B2BShippingMethod>()
        // Switches the visible panel before forwarding the option: Store shows the store list and
        // DoorToDoor the address book, while any other option leaves the panels as they are.
        methodRadioGroup.setOnOptionClicked { option, _ ->
            if (option is B2BShippingMethod.Store) {
                showStoreSelect(true)
            } else if (option is B2BShippingMethod.DoorToDoor) {
                showAddressBook()
            }
            selectedChanges.onNext(option)
        }

        // The overlay starts hidden and appears on each add-address tap; the click stream is
        // shared, so the same taps also reach the view model.
        busyOverlay.hide()
        val addAddressClicks = addAddressContainer.clicks().share()
        addAddressClicks.drive {
            busyOverlay.show()
        }.disposedBy(disposeBag)



        val input = B2bCardDeliveryViewModel.Input(Observable.just(args.getParcelable<B2BFormParam>("B2BFormParam")),
                defaultBusinessRadioSelected(),
                addressSelected(),
                selectedChanges,
                storeSelected(),
                appBar.appBarRightButton.clicks(),
                addAddressClicks,
                searchQuery.startWith(""))

        val output = viewModel.transform(input, disposeBag)

        // Deliver to address
        output.deliveryAddresses.drive {
            addressRadioGroup.setOptions(it)
        }.disposedBy(disposeBag)

        // Select store
        val storeData = Observables.combineLatest(output.availableStores, currentLocation.map{ it })
        storeData
                .drive { storeData ->
                    val coordinates = storeData.second.value
                    val data = storeData.first.let {
                        if (coordinates != null) {
                            // With a fix, each store gets its distance in whole miles, where toInt
                            // truncates (2.9 becomes 2); without a fix, every store gets null.
                            it.map { it.asStoreData(distance(coordinates.latitude, coordinates.longitude, it.coordinates.latitude, it.coordinates.longitude).toInt())}
                        } else {
                            it.map { it.asStoreData(null) }
                        }
                    }
                    // Nearest stores come first when distances are known.
                    val storeDatas : List<StoreData> = data.sortedBy { it.distance }
                    storeListRadioGroup.setOptions(storeDatas)
                }.disposedBy(disposeBag)

        // Delivery methods
        output.deliveryOptions.drive {
            methodRadioGroup.setOptions(it)
        }.disposedBy(disposeBag)

        // The edge error view shows while connected is false and hides when it is true.
        output.connected.drive {
            connectionErrorView.toggle(!it)
        }.disposedBy(disposeBag)
    }

    private fun attemptToGrantPermission() {
        permissionSubscription?.dispose()
        // If the context has no activity or the prompt returns null, nothing subscribes and
        // nothing is emitted; errors from the prompt are ignored.
        permissionSubscription = context!!.getActivity()?.promptForPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)?.subscribe({
            locationGrantedPermissionSubject.onNext(it)
        }, {})
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    // Great-circle distance in miles
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Worked example: two points on the equator one degree of longitude apart give 1·cos(1°),
        // acos turns that back into 1°, and 1 × 60 × 1.1515 ≈ 69.09 miles.
        val theta = lon1 - lon2
        var dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))
        dist = Math.acos(dist)
        dist = rad2deg(dist)
        // One degree of arc is 60 nautical miles, and one nautical mile is 1.1515 statute miles.
        dist *= 60 * 1.1515
        return dist
    }

    /**
     * The listener is installed only when the view model subscribes; picking an address unticks
     * the default business radio, so only one address source stays selected.
     */
    private fun addressSelected(): Observable<Address> = Observable.create {
        addressRadioGroup.setOnOptionClicked { option, _ ->
            defaultBusinessRadio.setSelectStatus(false)
            it.onNext(option)
        }
    }

    /**
     * Picking a store also unticks the default business radio.
     */
    private fun storeSelected(): Observable<StoreData> = Observable.create {
        storeListRadioGroup.setOnOptionClicked { option, _ ->
            defaultBusinessRadio.setSelectStatus(false)
            it.onNext(option)
        }
    }

    /**
     * Only a selection emits, never a deselection, and it clears the address group so the two
     * address choices stay exclusive.
     */
    private fun defaultBusinessRadioSelected(): Observable<Unit> = Observable.create {
        defaultBusinessRadio.setOnSelected { isSelected ->
            if (isSelected) {
                addressRadioGroup.clearSelection()
                it.onNext(Unit)
            }
        }
    }

    /**
     * With showList false, the no-connection view replaces the store list; the address book is
     * hidden in both cases.
     */
    private fun showStoreSelect(showList: Boolean) {
        addressBookContainer.visibility = View.GONE
        selectStoreContainer.visibility = View.VISIBLE

        if (showList) {
            selectStoreList.visibility = View.VISIBLE
            selectStoreNoConnection.visibility = View.GONE
        } else {
            selectStoreList.visibility = View.GONE
            selectStoreNoConnection.visibility = View.VISIBLE
        }
    }

    /**
     * The reverse of showStoreSelect: shows the address book and hides the whole store section.
     */
    private fun showAddressBook() {
        addressBookContainer.visibility = View.VISIBLE
        selectStoreContainer.visibility = View.GONE
    }
}
