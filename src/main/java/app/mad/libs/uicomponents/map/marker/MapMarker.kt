/*
 * Holds one map pin's id, title, coordinates and the resource ids of its unselected and selected
 * icons.
 */
package app.mad.libs.uicomponents.map.marker

data class MapMarker(
        val id: String,
        val title: String,
        val latitude: Double,
        val longitude: Double,
        val unselectedItemRef: Int,
        val selectedItemRef: Int
)
