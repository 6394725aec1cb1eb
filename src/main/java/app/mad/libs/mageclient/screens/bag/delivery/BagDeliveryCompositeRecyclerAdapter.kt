/*
 * Builds the bag delivery screen as one recycler list made of child adapters stacked in a fixed
 * order: banner, header and delivery options, then four sections of which at most one is visible
 * at a time (addresses, stores, pick-up points, reserved addresses). Callers push data in through
 * the update methods and pick the visible section with the show methods. Each show method hides
 * the other three sections and refreshes the whole list. Taps inside the child adapters are
 * forwarded into subjects and exposed as Observables, so the screen subscribes to events instead
 * of setting callbacks on each adapter.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.staticview.BannerAdapter
import app.mad.libs.mageclient.framework.ui.recycler.staticview.StaticViewAdapter
import app.mad.libs.mageclient.screens.bag.delivery.adapters.DeliveryAddressAdapter
import app.mad.libs.mageclient.screens.bag.delivery.adapters.DeliveryOptionAdapter
import app.mad.libs.mageclient.screens.bag.delivery.adapters.DeliveryStoreAdapter
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutAddress
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BagDeliveryCompositeRecyclerAdapter : CompositeRecyclerAdapter() {
    private val bannerAdapter = BannerAdapter(this)

    private val deliveryHeaderAdapter = StaticViewAdapter(
            this,
            R.layout.cart_delivery_options_header
    )
    private val deliveryOptionAdapter = DeliveryOptionAdapter(this)
    private val deliveryAddressAdapter = DeliveryAddressAdapter(this)
    /**
     * A second address adapter, built with the extra false argument, serves the reserved-address
     * section and is switched separately from the normal address list.
     */
    private val deliveryReservedAddressAdapter = DeliveryAddressAdapter(this, false)
    private val deliveryStoreAdapter = DeliveryStoreAdapter<PhysicalStore>(this, DeliveryStoreAdapter.Type.MRP_STORE)
    private val deliveryPickUpAdapter = DeliveryStoreAdapter<ShippingPickUpPoint>(this, DeliveryStoreAdapter.Type.PICKUP)

    /**
     * Each subject pairs the tapped item with its index in its own adapter. Being PublishSubjects,
     * they only deliver taps that happen after a subscriber attaches, and earlier taps are not
     * replayed.
     */
    private val deliveryOptionSelectedSubject = PublishSubject.create<Pair<DeliveryOption, Int>>()
    private val deliveryAddressSelectedSubject = PublishSubject.create<Pair<CheckoutAddress, Int>>()
    private val deliveryStoreSelectedSubject = PublishSubject.create<Pair<PhysicalStore, Int>>()
    private val pickUpStoreSelectedSubject = PublishSubject.create<Pair<ShippingPickUpPoint, Int>>()
    private val addAddressClickedSubject = PublishSubject.create<Unit>()
    private val moreStoresClickedSubject = PublishSubject.create<Unit>()


    init {
        // All four section adapters start hidden, so only the banner, header and options show
        // until a show method runs.
        deliveryAddressAdapter.shown = false
        deliveryStoreAdapter.shown = false
        deliveryPickUpAdapter.shown = false
        deliveryReservedAddressAdapter.shown = false


        deliveryOptionAdapter.setOnOptionClicked { option, index ->
            deliveryOptionSelectedSubject.onNext(Pair(option, index))
        }

        deliveryAddressAdapter.setOnOptionClicked { option, index ->
            deliveryAddressSelectedSubject.onNext(Pair(option, index))
        }

        // Reserved addresses feed the same subject as normal addresses, so subscribers get both
        // kinds of tap from one stream and must tell them apart by the item.
        deliveryReservedAddressAdapter.setOnOptionClicked { option, index ->
            deliveryAddressSelectedSubject.onNext(Pair(option, index))
        }

        deliveryAddressAdapter.setOnAddAddressClicked {
            addAddressClickedSubject.onNext(Unit)
        }

        deliveryStoreAdapter.setOnOptionClicked { option, index ->
            deliveryStoreSelectedSubject.onNext(Pair(option, index))
        }

        deliveryStoreAdapter.setOnMoreStoresClicked {
            moreStoresClickedSubject.onNext(Unit)
        }

        deliveryPickUpAdapter.setOnOptionClicked { option, index ->
            pickUpStoreSelectedSubject.onNext(Pair(option, index))
        }


        // The order given here is the order in which the sections appear on screen.
        start(
                bannerAdapter,
                deliveryHeaderAdapter,
                deliveryOptionAdapter,
                deliveryAddressAdapter,
                deliveryStoreAdapter,
                deliveryPickUpAdapter,
                deliveryReservedAddressAdapter
        )
    }


    fun setBannerUrl(url: String) {
        bannerAdapter.setUrl(url)
    }

    fun updateDeliveryOptions(deliveryOptions: CheckoutOptionSet<DeliveryOption>) {

        // The default is matched by title, not by identity. If defaultSelectedItem is null or no
        // title matches, indexOfFirst gives -1 and the options are loaded with no preselection.
        // For items titled Standard and Express with default Express, the index is 1.
        val defaultItemIndex = deliveryOptions.items.indexOfFirst { deliveryOptions.defaultSelectedItem?.title == it.title }
        if (defaultItemIndex >= 0) {
            deliveryOptionAdapter.update(deliveryOptions.items, defaultItemIndex)
        } else {
            deliveryOptionAdapter.update(deliveryOptions.items)
        }
    }

    fun updateAddresses(addresses: CheckoutOptionSet<CheckoutAddress>) {
        deliveryAddressAdapter.update(addresses.items, addresses.defaultSelectedItem)
    }

    fun updatePickUpLocations(pickupLocations: CheckoutOptionSet<ShippingPickUpPoint>) {
        deliveryPickUpAdapter.update(pickupLocations.items, pickupLocations.defaultSelectedItem)
    }

    fun updateStores(stores: CheckoutOptionSet<PhysicalStore>) {
        deliveryStoreAdapter.update(stores.items, stores.defaultSelectedItem)
    }

    fun showPromo(show: Boolean) {
        deliveryOptionAdapter.showPromo(show)
    }

    fun showVolumetric(show: Boolean) {
        deliveryOptionAdapter.showVolumetric(show)
    }

    fun showMtoMessage(show: Boolean) {
        deliveryOptionAdapter.showMtoMessage(show)
    }

    fun showAssemblyWarning(show: Boolean){
        deliveryOptionAdapter.showAssemblyCostWarning(show)
    }

    /**
     * The location flag goes to both the store and the pick-up adapters, so whichever section is
     * shown reflects it.
     */
    fun hasLocation(hasLocation: Boolean) {
        deliveryStoreAdapter.setHasLocationEnabled(hasLocation)
        deliveryPickUpAdapter.setHasLocationEnabled(hasLocation)
    }

    fun showAddressess() {
        // Returns early when the section is already visible, so repeated calls cause no full-list
        // refresh.
        if (!deliveryAddressAdapter.shown) {
            deliveryAddressAdapter.shown = true
            deliveryStoreAdapter.shown = false
            deliveryPickUpAdapter.shown = false
            deliveryReservedAddressAdapter.shown = false

            notifyDataSetChanged()
        }
    }

    fun showReservedAddresses(addresses: List<CheckoutAddress>) {
        // The list is applied only when switching into this section. A call made while the section
        // is already shown changes nothing.
        if (!deliveryReservedAddressAdapter.shown) {
            deliveryReservedAddressAdapter.update(addresses)
            deliveryAddressAdapter.shown = false
            deliveryStoreAdapter.shown = false
            deliveryPickUpAdapter.shown = false
            deliveryReservedAddressAdapter.shown = true

            notifyDataSetChanged()
        }
    }


    /**
     * Returns the option adapter's row count as a list position when the whole list has more rows
     * than that, otherwise null. With 3 option rows and 8 rows in total the result is 3; with 3
     * rows in total it is null.
     */
    fun indexToScrollTo(): Int? {
        val optionCount = deliveryOptionAdapter.itemCount()
        return if (itemCount > optionCount) optionCount else null
    }

    fun showStores() {
        if (!deliveryStoreAdapter.shown) {
            deliveryStoreAdapter.shown = true
            deliveryAddressAdapter.shown = false
            deliveryPickUpAdapter.shown = false
            deliveryReservedAddressAdapter.shown = false
            notifyDataSetChanged()
        }
    }

    fun showPickUpLocations() {
        if (!deliveryPickUpAdapter.shown) {
            deliveryStoreAdapter.shown = false
            deliveryAddressAdapter.shown = false
            deliveryPickUpAdapter.shown = true
            deliveryReservedAddressAdapter.shown = false

            notifyDataSetChanged()
        }
    }

    fun deliveryOptionSelected(): Observable<Pair<DeliveryOption, Int>> {
        return deliveryOptionSelectedSubject
    }

    fun deliveryAddressSelected(): Observable<Pair<CheckoutAddress, Int>> {
        return deliveryAddressSelectedSubject
    }

    fun addAddressClicked(): Observable<Unit> {
        return addAddressClickedSubject
    }

    fun deliveryStoreSelected(): Observable<Pair<PhysicalStore, Int>> {
        return deliveryStoreSelectedSubject
    }

    fun pickupStoreSelected(): Observable<Pair<ShippingPickUpPoint, Int>> {
        return pickUpStoreSelectedSubject
    }

    fun moreStoresClicked(): Observable<Unit> {
        return moreStoresClickedSubject
    }

    fun setMoreStoresBusy(busy: Boolean) {
        deliveryStoreAdapter.setBusy(busy)
    }

    /**
     * Clears the store selection on every call. Each subscription overwrites findStoreClicked on
     * both adapters, so only the latest subscriber gets those taps. The created streams never
     * complete.
     */
    fun findStoresClicked(): Observable<Unit> {
        deliveryStoreAdapter.clearSelection()
        return Observable.merge(
                Observable.create<Unit> { emitter ->
                    deliveryStoreAdapter.findStoreClicked = { emitter.onNext(Unit) }
                },
                deliveryStoreAdapter.findAStoreButtonTapSubject,
                Observable.create<Unit> { emitter ->
                    deliveryPickUpAdapter.findStoreClicked = { emitter.onNext(Unit) }
                },
                deliveryPickUpAdapter.findAStoreButtonTapSubject
        )
    }

    /**
     * Merges the allow-location taps from the store and pick-up sections into one stream.
     */
    fun enableLocationClicked(): Observable<Unit> {
        return Observable.merge(
                deliveryStoreAdapter.allowLocationServicesButtonTapSubject,
                deliveryPickUpAdapter.allowLocationServicesButtonTapSubject
        )
    }
}
