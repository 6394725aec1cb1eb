/*
 * Wraps a Google Maps MapView in a FrameLayout that runs the map's lifecycle itself, shows stores
 * as clustered markers and moves the camera. init reads styled attributes, inflates the layout and
 * shows the loader; onFinishInflate starts the MapView and asks for the GoogleMap through
 * getMapView, which caches it, and setupMap then hides the loader, applies the default camera and
 * notifies ready listeners. addMarkers replaces the marker set keyed by store name, building the
 * ClusterManager and renderer on its first run. Marker taps, real or made through
 * externallySelectMarkerForStore, reach mapMarkerListener and recenter the camera with a vertical
 * screen offset. Camera methods queue through getMapView, so they can be called before the map is
 * ready.
 */
package app.mad.libs.uicomponents.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.PermissionChecker

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.map.data.StoreData
import app.mad.libs.uicomponents.map.marker.CustomClusterRenderer
import app.mad.libs.uicomponents.map.marker.CustomClusteredMarker
import app.mad.libs.uicomponents.map.marker.MapMarker
import app.mad.libs.uicomponents.util.bindView

import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.MapView
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

open class BaseMapView
constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // Both views come from the base_map_view layout, which init inflates before the first access
    // to the loading overlay.
    private val baseMapView: MapView by bindView(R.id.base_map_view)
    private val baseMapLoadingState: ActivityOverlay by bindView(R.id.base_map_loading_state)
    // Null until getMapAsync delivers the map; once set, getMapView runs callbacks at once instead
    // of asking again.
    private var googleMap: GoogleMap? = null
    var clusterColor: Int
    private var markerHeight: Float
    private var markerWidth: Float
    private var showLocationByDefault: Boolean
    // Pixels added to a tapped marker's screen y before recentering, so a positive value leaves
    // the marker that far above the view centre.
    var screenYOffsetForCenter: Int = 0
    var shouldCenterOnSelection: Boolean = true
    private var clusterManager: ClusterManager<CustomClusteredMarker>? = null
    // Keyed by storeName; when the list holds a name twice, the later store's marker wins.
    private val currentMarkers = mutableMapOf<String, CustomClusteredMarker>()
    private val readyListeners = mutableListOf<ReadyListener>()
    protected var mapMarkerListener: (marker: MapMarker) -> Unit = {}
    private var showLoader: Boolean
    // Once externallySelectMarkerForStore sets this, the first location fix no longer moves the
    // camera.
    private var locationUpdatedExternally = false
    // The sign flips after each use, so successive refreshes alternate between zooming in and out
    // by 0.01 and the zoom level does not drift.
    private var postUpdateZoomValue = 0.01f
    private val defaultZoom: Float
    private val defaultLat: Double
    private val defaultLng: Double

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BaseMapView, 0, 0)
        LayoutInflater.from(context).inflate(R.layout.base_map_view, this, true)

        defaultZoom = attributes.getFloat(R.styleable.BaseMapView_default_zoom, 5f)
        // The default centre is fixed in code rather than read from attributes, and going through
        // Float means the Double carries only float precision.
        defaultLat = -30.5595f.toDouble()
        defaultLng = 24.937f.toDouble()
        clusterColor = attributes.getColor(R.styleable.BaseMapView_cluster_color, Color.RED)
        markerHeight = attributes.getDimension(R.styleable.BaseMapView_marker_height, 24f)
        markerWidth = attributes.getDimension(R.styleable.BaseMapView_marker_width, 24f)
        showLocationByDefault = attributes.getBoolean(R.styleable.BaseMapView_show_position, false)
        showLoader = attributes.getBoolean(R.styleable.BaseMapView_show_loader, true)

        // With show_loader false the overlay is removed from layout, and setupMap skips hiding it.
        if (!showLoader) {
            baseMapLoadingState.visibility = View.GONE
        } else {
            baseMapLoadingState.show()
        }

        // Every attribute is read above, because a TypedArray cannot be read after recycle.
        attributes.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The MapView gets its lifecycle calls here, with no saved state, instead of from the
        // host; onDetachedFromWindow makes the matching stop and destroy calls.
        baseMapView.onCreate(null)
        baseMapView.onStart()
        getMapView {
            setupMap(it)
        }
    }

    fun addReadyListener(readyListener: ReadyListener) {
        readyListeners.add(readyListener)
    }

    fun removeReadyListener(readyListener: ReadyListener) {
        readyListeners.remove(readyListener)
    }

    // Each call made before the map arrives issues its own getMapAsync, and each of them runs its
    // callback when the map is ready.
    private fun getMapView(onMap: (GoogleMap) -> Unit) {
        if (googleMap != null) {
            googleMap?.let { onMap(it) }
        } else baseMapView.getMapAsync {
            googleMap = it
            onMap(it)
        }
    }

    override fun onDetachedFromWindow() {
        baseMapView.onStop()
        baseMapView.onDestroy()
        super.onDetachedFromWindow()
    }

    // The completion listener is registered before the update, so the move this update causes is
    // the one that fires it.
    fun setLocationAndZoom(
            latitude: Double,
            longitude: Double,
            zoom: Float,
            animate: Boolean = false,
            onComplete: (() -> Unit)? = null
    ) {
        getMapView {
            setOnCompleteListener(onComplete, it)
            val update = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
            if (animate) it.animateCamera(update)
            else it.moveCamera(update)
        }
    }

    fun setLocation(
            latLngBounds: LatLngBounds,
            animate: Boolean,
            onComplete: (() -> Unit)? = null
    ) {
        getMapView {
            setOnCompleteListener(onComplete, it)
            // Padding 0 lets the bounds touch the view edges; this form of newLatLngBounds needs
            // the map to have been laid out.
            val update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            if (animate) it.animateCamera(update)
            else it.moveCamera(update)
        }
    }

    // Calls onComplete once on the next camera move, then removes itself
    private fun setOnCompleteListener(onComplete: (() -> Unit)?, googleMap: GoogleMap) {
        onComplete?.let { callback ->
            googleMap.setOnCameraMoveListener {
                callback.invoke()
                googleMap.setOnCameraMoveListener(null)
            }
        }
    }

    // Zoom used when the camera jumps to the user's first location fix.
    private val defaultLocationZoom = 13f


    // Runs once the map is first delivered, from the getMapView call in onFinishInflate.
    protected fun setupMap(googleMap: GoogleMap) {
        if (showLoader) {
            baseMapLoadingState.hide()
        }
        // Listeners added after this point are never called, and all of these run after the
        // default camera position is applied, so a position a listener sets is kept.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(defaultLat, defaultLng), defaultZoom))
        readyListeners.forEach { it.mapReady() }
    }

    fun addMarkers(storeData: List<StoreData>, completeCallback: (() -> Unit)? = null) {
        // Only counts are compared: going from three stores to three different stores gives no
        // zoom nudge below.
        val sizeBeforeAdd = currentMarkers.size
        currentMarkers.clear()

        currentMarkers.putAll(storeData.map { it.storeName to CustomClusteredMarker(it.mapMarker) })
        // values is a live view of currentMarkers, so a callback that runs later adds whatever set
        // the latest addMarkers stored.
        val mapMarkers: Collection<CustomClusteredMarker> = currentMarkers.values

        getMapView { googleMap ->
            if (clusterManager == null) {
                clusterManager = ClusterManager(context, googleMap)
                val renderer = CustomClusterRenderer(
                        context,
                        googleMap,
                        clusterManager!!,
                        clusterColor,
                        markerHeight,
                        markerWidth)
                // Example: a marker drawn at screen (200, 400) with an offset of 100 makes (200,
                // 500) the new camera target.
                renderer.listener = {
                    mapMarkerListener(it)
                    baseMapView.getMapAsync { googleMap ->
                        val clickedMarkerPosition = googleMap.projection.toScreenLocation(
                                LatLng(it.latitude, it.longitude))
                        clickedMarkerPosition.set(clickedMarkerPosition.x, clickedMarkerPosition.y + screenYOffsetForCenter)
                        googleMap.animateCamera(
                                CameraUpdateFactory.newLatLng(
                                        googleMap.projection.fromScreenLocation(
                                                clickedMarkerPosition
                                        )
                                )
                        )
                    }
                }

                clusterManager!!.renderer = renderer
                // The cluster manager replaces any idle or marker-click listener set on the map
                // earlier, and camera idle is what triggers re-clustering.
                googleMap.setOnCameraIdleListener(clusterManager)
                googleMap.setOnMarkerClickListener(clusterManager)

                // Location display is turned on automatically only here, the first time markers
                // are added.
                if (showLocationByDefault) this.showLocation()
            }
            clusterManager?.clearItems()
            clusterManager?.addItems(mapMarkers)
            // A tiny zoom back and forth forces the clusters to redraw
            if (sizeBeforeAdd != currentMarkers.size) {
                googleMap.animateCamera(CameraUpdateFactory.zoomBy(postUpdateZoomValue))
                postUpdateZoomValue *= -1
            }
            completeCallback?.invoke()
        }

    }

    fun showLocation() {
        // only when a location permission has been granted
        if (PermissionChecker.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
            // Asks MapView for the map directly instead of using the cached one.
            baseMapView.getMapAsync { googleMap ->
                googleMap.isMyLocationEnabled = true
                googleMap.setOnMyLocationChangeListener(object : GoogleMap.OnMyLocationChangeListener {
                    override fun onMyLocationChange(location: Location?) {
                        // Only the first fix is handled, since the listener replaces itself with a
                        // no-op whether or not the camera moved.
                        if (!locationUpdatedExternally) {
                            location?.let {
                                this@BaseMapView.googleMap?.animateCamera(
                                        CameraUpdateFactory.newLatLngZoom(
                                                LatLng(it.latitude, it.longitude),
                                                defaultLocationZoom
                                        )
                                )
                            }
                        }
                        googleMap.setOnMyLocationChangeListener {}
                    }
                })
            }
        }
    }

    fun setOnMapMarkerClickListener(selected: (MapMarker) -> Unit) {
        mapMarkerListener = selected
    }

    // Does nothing when the store has no marker or the renderer has no Marker for it, but the flag
    // is set before that lookup.
    fun externallySelectMarkerForStore(storeData: StoreData) {
        currentMarkers[storeData.storeName]?.let { marker ->
            clusterManager?.renderer?.let { render ->
                if (render is DefaultClusterRenderer<CustomClusteredMarker>) {
                    locationUpdatedExternally = true
                    val mapMarker = render.getMarker(marker)
                    mapMarker?.let {
                        // The click goes through the cluster manager just as a real tap would.
                        clusterManager?.onMarkerClick(it)
                    }
                }
            }
        }
    }

    // Called from setupMap after the default camera position has been applied.
    interface ReadyListener {
        fun mapReady()
    }
}
