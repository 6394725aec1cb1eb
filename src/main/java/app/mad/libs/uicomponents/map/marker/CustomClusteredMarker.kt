/*
 * Adapts a MapMarker to the clustering library's ClusterItem: it exposes the marker's title, a
 * position built lazily from its coordinates, and an empty snippet.
 */
package app.mad.libs.uicomponents.map.marker

import com.google.android.libraries.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class CustomClusteredMarker(val marker: MapMarker) : ClusterItem {
    private val currentPosition by lazy { LatLng(marker.latitude, marker.longitude) }

    override fun getTitle() = marker.title

    override fun getPosition() = currentPosition

    override fun getSnippet() = ""
}
