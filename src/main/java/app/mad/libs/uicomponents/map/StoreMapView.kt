/*
 * Hosts a map and a sliding store-details panel, and opens the panel when a store's marker is
 * tapped. setStoreData adds the markers to the map and builds a lookup from marker id to store.
 * The tap listener set at construction reads that lookup at tap time, so a tap does nothing before
 * setStoreData runs or when the tapped id is not in the latest list. The other methods pass camera
 * moves, cluster colour and panel state through to the map or the container.
 */
package app.mad.libs.uicomponents.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.map.data.StoreData
import app.mad.libs.uicomponents.map.data.StoreDataSlideContainer
import app.mad.libs.uicomponents.map.marker.MapMarker
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getScreenHeight
import com.google.android.libraries.maps.model.LatLngBounds
import io.reactivex.Observable

class StoreMapView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val mapView: BaseMapView by bindView(R.id.store_map_view)
    private val storeDataSlideContainer: StoreDataSlideContainer by bindView(R.id.store_map_data_container)
    /**
     * Keyed by marker id and replaced, not merged, on each setStoreData call; an empty list yields
     * an empty map, so every tap is ignored.
     */
    private var currentStoreData: Map<String, StoreData>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.store_map_view_content, this, true)
        // The lambda reads currentStoreData when a tap happens, not when it is registered, so
        // later setStoreData calls take effect without re-registering.
        mapView.setOnMapMarkerClickListener { mapMarker: MapMarker -> currentStoreData?.get(mapMarker.id)?.let{showStoreInfo(it)} }
    }

    /**
     * With a 2000 px screen the offset is 500 px; integer division drops any remainder, so 2002 px
     * also gives 500.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Shift the map's centre point by a quarter of the screen height.
        mapView.screenYOffsetForCenter = getScreenHeight(context) / 4
    }

    fun showStoreInfo(storeData: StoreData) {
        storeDataSlideContainer.showStoreInfo(storeData)
    }

    /**
     * Goes through marker selection on the map, unlike showStoreInfo, which opens the panel
     * directly.
     */
    fun externallyShowStoreInfo(storeData: StoreData) {
        mapView.externallySelectMarkerForStore(storeData)
    }

    /** Populate the map with markers */
    fun setStoreData(storeData: List<StoreData>, completeCallback: (() -> Unit)? = null) {
        mapView.addMarkers(storeData, completeCallback)
        // If two stores share a marker id, toMap keeps the later one, so a tap on that id shows
        // the last store in the list.
        currentStoreData = storeData.map { Pair(it.mapMarker.id, it) }.toMap()
    }

    /**
     * Navigate the map to the given location,
     * with [onComplete] executing on movement completion.
     */
    fun goTo(latitude: Double, longitude: Double, zoom: Float = 5f, animateWhenMove: Boolean = true, onComplete: (() -> Unit)? = null) {
        // With the defaults, the map animates to zoom level 5.
        mapView.setLocationAndZoom(latitude, longitude, zoom, animateWhenMove, onComplete)
    }

    /**
     * Navigate the map to the given bounds,
     * with [onComplete] executing on movement completion.
     */
    fun goTo(latLngBounds: LatLngBounds, animateWhenMove: Boolean = true, onComplete: (() -> Unit)? = null){
        mapView.setLocation(latLngBounds, animateWhenMove, onComplete)
    }

    fun isStoreDataShowing(): Boolean = storeDataSlideContainer.isOpen

    fun hideStoreData() {
        storeDataSlideContainer.close()
    }

    fun setClusterColour(backgroundColour: Int) {
        mapView.clusterColor = backgroundColour
    }

    fun setIsCheckout(isCheckout: Boolean) {
        storeDataSlideContainer.isCheckout = isCheckout
    }

    /**
     * Emits stores submitted from the slide container, whose checkout mode is set by
     * setIsCheckout.
     */
    fun storeSubmitted(): Observable<StoreData> = storeDataSlideContainer.storeSubmitted()

}
