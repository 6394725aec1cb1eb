/*
 * Immutable record of one store for the map views, with its coordinates, opening hours and contact
 * details. Its mapMarker id is the key StoreMapView uses to find the store when that marker is
 * tapped.
 */
package app.mad.libs.uicomponents.map.data

import app.mad.libs.uicomponents.map.marker.MapMarker

data class StoreData(
        val storeName: String,
        val operatingHours: List<OperatingHours>,
        val storeAddress: String,
        val storeLat: Double,
        val storeLng: Double,
        val distance: Int?,
        val currentOperatingHours: OperatingHours?,
        val contactNumber: String,
        val mapMarker: MapMarker,
        val storeAttributes: List<String>,
        val storeId: String,
        val city: String,
        val postCode: String
) {
    /**
     * One labelled hours entry; isSelected is false unless set.
     */
    data class OperatingHours(
            val label: String,
            val hours: String,
            val isSelected: Boolean = false
    )
}
