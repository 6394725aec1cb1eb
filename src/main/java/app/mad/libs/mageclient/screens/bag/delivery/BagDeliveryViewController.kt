/*
 * Runs the delivery step of the bag checkout screen. inflateView injects dependencies and builds
 * the app bar container. viewReady then feeds adapter events, bottom-bar clicks, the help button
 * and a one-shot location stream into BagDeliveryViewModel.transform, and binds each output back
 * onto the composite adapter, the bottom bar, the busy overlay and the connection error view, with
 * every subscription held in disposeBag. Location access goes through attemptToGrantPermission:
 * its grant results arrive through locationGrantedPermissionSubject, and when location services
 * are off the system settings screen opens and onActivityResumed retries once on return. The last
 * cart id from the view model is kept so that back navigation can send an abandoned-cart event.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.mapIfNotNull
import app.mad.libs.mageclient.screens.bag.components.bottom.HalfScaleBottomBarInfoView
import app.mad.libs.mageclient.screens.bag.components.error.CheckoutErrorDialog
import app.mad.libs.mageclient.screens.bag.components.top.BagTopNavigationBar
import app.mad.libs.mageclient.screens.bag.delivery.adapters.DeliveryOptionAdapter
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.detail.behaviour.BagDetailBottomSheetBehaviour
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.location.LocationService
import app.mad.libs.mageclient.shared.permission.promptForPermissions
import app.mad.libs.mageclient.util.config.RegionStore
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.util.getActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

class BagDeliveryViewController : ViewModelController() {

    private val bottomBarArea: FrameLayout by bindView(R.id.bottom_bar_area)
    private val bagDeliveryTopBar: BagTopNavigationBar by bindView(R.id.bag_delivery_top_bar)
    private val bagDetailBottomBar: HalfScaleBottomBarInfoView by bindView(R.id.bag_detail_bottom_bar)
    private val bagDeliveryRecycler: RecyclerView by bindView(R.id.bag_delivery_recycler)
    /**
     * Assigned only in inflateView and read in viewReady for the help button clicks, so
     * inflateView must run first or access throws.
     */
    private lateinit var appBarContainer: AppBarFrameContainer
    private val busyState: ActivityOverlay by bindView(R.id.bag_delivery_busy_state)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    @Inject protected lateinit var locationService: LocationService
    /**
     * Set when the system location settings screen is opened; onActivityResumed consumes it once,
     * so each trip to settings leads to at most one retry.
     */
    private var pendingLocationPrompt = false
    /**
     * Carries permission prompt results into the location stream built in viewReady; as a
     * PublishSubject it does not replay results sent before that stream is subscribed.
     */
    private val locationGrantedPermissionSubject = PublishSubject.create<Boolean>()
    /**
     * Holds the current permission prompt so a new request can dispose the previous one instead of
     * stacking prompts.
     */
    private var permissionSubscription: Disposable? = null
    /**
     * Empty until outputs.cartId emits; handleBack sends whatever value is held at that moment.
     */
    private var cartId = ""
    @Inject
    protected lateinit var viewModel: BagDeliveryViewModel
    /**
     * Both the source of most view model inputs and the target of most outputs, so its event
     * streams and update methods form the screen's main data loop.
     */
    val adapter: BagDeliveryCompositeRecyclerAdapter = BagDeliveryCompositeRecyclerAdapter()

    /**
     * Injection comes first because viewModel and locationService are lateinit and are used later
     * in viewReady.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        appBarContainer = AppBarFrameContainer.inflate(R.layout.bag_delivery_root, container, false).apply {
            setTitle("Delivery")
            appBar.setMenuButton(R.drawable.bag_help_icon)
            appBar.showMenuButton()
        }
        return appBarContainer
    }

    override fun viewReady() {
        super.viewReady()

        // Null when there is no context; passed to the view model unchanged as filteredStores.
        val reviewRegions = context?.let { RemoteConfigService.getValidDynamicConfig(it).cellularStores }
        ClientSideCheckoutState.isGuestCheckoutFlow(false)
        adapter.setBannerUrl(ContentURLBuilder.urlForBlock(context!!, bannerCmsContent))

        // Fed only by the error dialog when an error asks for a restart, and exposed to the view
        // model as restartCheckout.
        val primaryButtonClickedSubject = PublishSubject.create<Unit>()

        val moreStoreBusySubject = BehaviorSubject.createDefault(false)
        // True if either the coarse or the fine location permission is already granted.
        val permissionGranted: Boolean =
                PermissionChecker.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED ||
                        PermissionChecker.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED

        // Fetches location at most once: takeUntil completes after the first true, and filter
        // drops false. For example, an initial false followed by a later grant of true fetches
        // once, on the grant. Each fetch first emits the most recent cached location (possibly
        // empty) and then the first live fix. share lets every subscriber reuse that single fetch.
        val fetchLocationSubject = Observable.merge(locationGrantedPermissionSubject, Observable.just(permissionGranted))
                .doOnNext { Timber.e("Permission granted: $it") }
                .takeUntil { it }
                .filter { it }
                .distinctUntilChanged()
                .flatMapSafe {
                    Timber.e("fetching location")
                    locationService.currentLocation(context!!, disposeBag)
                            .take(1)
                            .map {
                                Timber.e("Got location: $it")
                                Nullable(it)
                            }
                            .startWith(Nullable(locationService.mostRecentLocation()))
                }
                .share()

        bagDeliveryTopBar.setConfiguration(BagTopNavigationBar.TopBarConfig.Delivery)
        bagDeliveryRecycler.layoutManager = LinearLayoutManager(context)
        bagDeliveryRecycler.adapter = adapter
        // Any scroll collapses the bottom sheet; the cast expects bottomBarArea's coordinator
        // behaviour to be BagDetailBottomSheetBehaviour and throws otherwise.
        bagDeliveryRecycler.setOnScrollChangeListener { _, _, _, _, _ ->
            val layoutParams: CoordinatorLayout.LayoutParams = bottomBarArea.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as BagDetailBottomSheetBehaviour<View>
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        bagDetailBottomBar.buttonArea().setButtonText("NEXT")
        // disabled until the view model reports that the user can continue
        bagDetailBottomBar.buttonArea().buttonEnabled(false)

        // All view interactions are gathered here; isSaUser is true only when the region code is
        // "ZA" and false when the context is null.
        val inputs = BagDeliveryViewModel.Input(
                viewReady = Observable.just(Unit),
                restartCheckout = primaryButtonClickedSubject.hide(),
                nextButtonClicked = bagDetailBottomBar.buttonArea().buttonClicks(),
                deliveryOptionSelected = adapter.deliveryOptionSelected(),
                deliveryAddressSelected = adapter.deliveryAddressSelected(),
                deliveryStoreSelected = adapter.deliveryStoreSelected(),
                pickUpStoreSelected = adapter.pickupStoreSelected(),
                // clicks within the first second are ignored
                addAddressClicked = adapter.addAddressClicked().skip(1, TimeUnit.SECONDS),
                moreStoresClicked = adapter.moreStoresClicked(),
                findStoreClicked = adapter.findStoresClicked(),
                location = fetchLocationSubject,
                helpClicked = appBarContainer.appBar.menuButton.clicks(),
                isSaUser = Observable.just(context?.let { RegionStore.getRegionCode(it) } == "ZA"),
                confirmClicked = moreStoreBusySubject.hide().distinctUntilChanged(),
                context = context!!,
                filteredStores = reviewRegions
        )

        // transform is called once per viewReady; everything it returns is bound below and
        // released through disposeBag.
        val outputs: BagDeliveryViewModel.Output = viewModel.transform(inputs, disposeBag)

        val total: Observable<String> = outputs.totalPrice
        val totalItems: Observable<Int> = outputs.totalItemQty

        // zipWith pairs the nth total with the nth quantity, so an emission on one side waits
        // until the other side emits.
        total.zipWith(totalItems)
                .drive {
                    bagDetailBottomBar.buttonArea().setData(it.first, it.second)
                }
                .disposedBy(disposeBag)

        // Subscribed with an empty handler so that this output stream stays active even though the
        // screen shows nothing from it.
        outputs.currentShipping.drive { }.disposedBy(disposeBag)

        bagDetailBottomBar.bind(outputs.cartUpdated, null, disposeBag)
        bagDetailBottomBar.bindButtonBusyState(outputs.buttonActivity, disposeBag)

        // selected delivery option, paired with whether the user picked it (true) or it is the default (false)
        val updatedDeliverSelectedState = Observable.merge(
                adapter.deliveryOptionSelected().map { it.first }
                        .map { it to true },
                outputs.deliveryOptions.mapIfNotNull { it.defaultSelectedItem }.map { it to false })
        // A user tap on the Store option arrives as (option, true): the adapter switches to stores
        // and then smooth-scrolls so that the row at indexToScrollTo snaps to the top. A default
        // from the view model arrives as (option, false) and switches the section without
        // scrolling. GiftRegistry falls back to normal addresses when it has no reserved ones, and
        // other types change nothing.
        updatedDeliverSelectedState.drive { (deliveryOption, userInitiated) ->
            when (deliveryOption.deliveryType) {
                DeliveryOptionAdapter.DeliveryType.Address -> {
                    adapter.showAddressess()
                }
                DeliveryOptionAdapter.DeliveryType.Store -> {
                    adapter.showStores()
                }
                DeliveryOptionAdapter.DeliveryType.PickUp -> {
                    adapter.showPickUpLocations()
                }
                DeliveryOptionAdapter.DeliveryType.GiftRegistry -> {
                    val reservedAddresses = deliveryOption.method.reservedAddresses
                    if (reservedAddresses != null) {
                        adapter.showReservedAddresses(reservedAddresses.map { CheckoutAddress(it) })
                    } else {
                        adapter.showAddressess()
                    }
                }
                else -> Any()
            }

            if (userInitiated) {
                // return@drive only abandons the scroll for this emission; the subscription keeps
                // running.
                val position = adapter.indexToScrollTo() ?: return@drive
                val scrollContext = view?.context ?: return@drive
                val smoothScroller = object : LinearSmoothScroller(scrollContext) {
                    override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
                }
                smoothScroller.targetPosition = position
                (bagDeliveryRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
            }
        }
                .disposedBy(disposeBag)

        outputs.displayLocationPrompt
                .drive { adapter.hasLocation(it) }
                .disposedBy(disposeBag)

        // The busy overlay shown during loading or a permission prompt is hidden once delivery
        // options arrive.
        outputs.deliveryOptions
                .drive {
                    adapter.updateDeliveryOptions(it)
                    busyState.hide()
                }
                .disposedBy(disposeBag)

        outputs.deliveryAddresses
                .drive {
                    // For the "ZA" region only addresses with countryId "ZA" are kept, so three
                    // saved addresses with one from another country leave two. The default
                    // selection is carried over unchanged.
                    val addresses = if (context?.let { ctx -> RegionStore.getRegionCode(ctx) } == "ZA") CheckoutOptionSet(it.items.filter { address -> address.address.countryId == "ZA" }, it.defaultSelectedItem) else it
                    adapter.updateAddresses(addresses)
                }
                .disposedBy(disposeBag)

        outputs.deliveryPickUpLocation
                .drive {
                    adapter.updatePickUpLocations(it)
                    busyState.hide()
                }
                .disposedBy(disposeBag)

        outputs.deliveryStores
                .drive { adapter.updateStores(it) }
                .disposedBy(disposeBag)

        outputs.promoDetails
                .drive { adapter.showPromo(it) }
                .disposedBy(disposeBag)

        outputs.primaryActivity
                .drive {
                    // The overlay follows primaryActivity directly, so a later false also hides an
                    // overlay shown by attemptToGrantPermission.
                    if (it) busyState.show() else busyState.hide()
                }
                .disposedBy(disposeBag)

        outputs.moreStoresActivity
                .drive { adapter.setMoreStoresBusy(it) }
                .disposedBy(disposeBag)

        outputs.canContinue
                .drive { bagDetailBottomBar.buttonArea().buttonEnabled(it) }
                .disposedBy(disposeBag)

        // Show the volumetric state when the cart is volumetric
        outputs.cartStatus
                .drive {
                    // A null isVolumetric counts as not volumetric.
                    adapter.showVolumetric(it.isVolumetric == true)
                }.disposedBy(disposeBag)

        outputs.shouldShowMtoMessage
                .drive { adapter.showMtoMessage(it) }
                .disposedBy(disposeBag)

        outputs.showAssemblyCostWarning
                .drive { adapter.showAssemblyWarning(it) }
                .disposedBy(disposeBag)

        outputs.cartId
                .drive { cartId = it }
                .disposedBy(disposeBag)

        outputs.connected
                .drive {
                    // The edge error view is shown while disconnected and hidden once connected.
                    connectionErrorView.toggle(it.not())
                }
                .disposedBy(disposeBag)

        // The dialog result is forwarded to primaryButtonClickedSubject, and so restarts checkout,
        // only when the error asks for a restart. Without a context no dialog is shown.
        outputs.error
                .drive { error ->
                    context?.let { context ->
                        CheckoutErrorDialog.show(context, error.message)
                                ?.toObservable()
                                ?.filter { error.shouldRestart }
                                ?.bindTo(primaryButtonClickedSubject, disposeBag)
                    }
                }
                .disposedBy(disposeBag)

        // Tapping the adapter's enable-location row starts the permission flow.
        adapter.enableLocationClicked().drive { attemptToGrantPermission() }.disposedBy(disposeBag)
    }

    /**
     * Runs when returning from the system settings opened by attemptToGrantPermission. The flag is
     * cleared before the check, so if location services are still off nothing is retried until the
     * user taps again.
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
     * When location services are on, this asks for both location permissions. Otherwise it asks
     * the user to enable services and, if they are still off afterwards, opens the system settings
     * and marks the resume retry.
     */
    private fun attemptToGrantPermission() {
        if (locationService.isLocationServiceEnabled(context!!)) {
            // On denial or error the overlay is hidden here; on a grant it stays until a later
            // output such as deliveryOptions or deliveryPickUpLocation hides it.
            busyState.show()
            permissionSubscription?.dispose()
            permissionSubscription = context!!.getActivity()?.promptForPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            )?.subscribe({
                if (!it) {
                    busyState.hide()
                }
                // A false result is forwarded too; the location stream drops it without ending, so
                // a later grant can still trigger the fetch.
                locationGrantedPermissionSubject.onNext(it)
            },{
                busyState.hide()
            })
        } else {
            locationService.promptToEnableLocationServices(context!!)
                    .subscribe({
                        // Location services still disabled: open the system location settings
                        if(locationService.isLocationServiceEnabled(context!!).not()) {
                            // The flag must be set before leaving for settings, so that
                            // onActivityResumed knows to retry on return.
                            pendingLocationPrompt = true
                            context!!.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    }, { /* errors are ignored */ })
                    .disposedBy(disposeBag)
        }
    }


    /**
     * Picks the delivery banner CMS block id from dynamic config by division, using the generic id
     * for any division not matched; read once in viewReady to set the adapter banner.
     */
    private val bannerCmsContent: CMSContent
        get() {
            return when (division) {
                Division.Apparel -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutDeliveryBannerBlockIdApparel, CMSContent.Type.BLOCK)
                Division.Home -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutDeliveryBannerBlockIdHome, CMSContent.Type.BLOCK)
                Division.Sport -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutDeliveryBannerBlockIdSport, CMSContent.Type.BLOCK)
                else -> CMSContent(RemoteConfigService.getValidDynamicConfig(context!!).checkoutDeliveryBannerBlockId, CMSContent.Type.BLOCK)
            }
        }

    override fun handleBack(): Boolean {
        // Sends the abandoned-cart event with the held cart id, which is empty if none has arrived
        // yet, and the push user id, then leaves back handling to the superclass.
        PushWooshUtility.sendEvent("Abandoned cart", TagsBundle.Builder().putString("cart_id", cartId).putString("user_id", Pushwoosh.getInstance().userId).build())
        return super.handleBack()
    }
}
