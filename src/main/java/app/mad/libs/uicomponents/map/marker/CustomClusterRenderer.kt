/*
 * Draws each cluster item on a Google Map with its own bitmap icon, swaps between unselected and
 * selected icons when an item is tapped, and paints every cluster in one fixed colour. The init
 * block registers this renderer as the cluster manager's item-click listener. On each click the
 * item's MapMarker is first passed to listener, then the previous selection gets its unselected
 * icon back and the tapped item gets its selected one. Icons are decoded from resource ids, scaled
 * and cached in iconMap, so the first render and later selection changes reuse the same
 * descriptors.
 */
package app.mad.libs.uicomponents.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class CustomClusterRenderer(
        val context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<CustomClusteredMarker>,
        var clusterColor: Int,
        val markerHeight: Float,
        val markerWidth: Float
) : DefaultClusterRenderer<CustomClusteredMarker>(context, map, clusterManager), ClusterManager.OnClusterItemClickListener<CustomClusteredMarker> {

    var listener: ((MapMarker) -> Unit) = {}
    /**
     * Only a click on a non-null item changes this, and nothing resets it to null.
     */
    protected var currentlySelectedMarker: CustomClusteredMarker? = null
    /**
     * Keyed by drawable resource id, not by marker, so markers that share an image share one
     * descriptor. The size is fixed for each renderer, so the key leaves it out.
     */
    private var iconMap = mutableMapOf<Int, BitmapDescriptor>()

    init {
        clusterManager.setOnClusterItemClickListener(this)
    }

    override fun onClusterItemClick(marker: CustomClusteredMarker?): Boolean {

        marker?.let { listener(it.marker) }

        // deselect current selection
        currentlySelectedMarker?.let {
            // The previous item may no longer have its own marker, for example after it was folded
            // into a cluster, so getMarker can return null and the call is made with ?.
            val unselectedBitmap = getBitmap(false, it)

            // set unselected bitmap
            getMarker(it)?.setIcon(unselectedBitmap)
        }

        // select new marker
        marker?.let {
            val selectedBitmap = getBitmap(true, it)

            // set the selected bitmap
            getMarker(it).setIcon(selectedBitmap)
            currentlySelectedMarker = it
        }

        // Returning true tells the cluster manager that this handler dealt with the click.
        return true
    }

    override fun onBeforeClusterItemRendered(marker: CustomClusteredMarker, markerOptions: MarkerOptions) {
        setIconImage(marker, markerOptions)
    }

    private fun setIconImage(item: CustomClusteredMarker, markerOptions: MarkerOptions, isSelected: Boolean = false) {
        markerOptions.icon(getBitmap(isSelected, item))
    }

    private fun getBitmap(isSelected: Boolean, item: CustomClusteredMarker): BitmapDescriptor {
        val resource = if (isSelected) item.marker.selectedItemRef else item.marker.unselectedItemRef

        return if (iconMap[resource] == null) {
            val imageBitmap = BitmapFactory.decodeResource(context.resources, resource)
            // The float sizes are truncated, so a markerWidth of 48.9f gives a 48 px wide icon.
            val mutableBitmap = Bitmap.createScaledBitmap(imageBitmap, markerWidth.toInt(), markerHeight.toInt(), false)
            val icon = BitmapDescriptorFactory.fromBitmap(mutableBitmap)
            iconMap[resource] = icon
            icon
        } else
            iconMap[resource]!!
    }

    /**
     * The colour does not depend on clusterSize, so a cluster of 3 looks the same as a cluster of
     * 300.
     */
    override fun getColor(clusterSize: Int): Int {
        return clusterColor
    }
}
