/*
 * Converts a PhysicalStore into the StoreData used by the map UI. This includes a MapMarker whose
 * unselected and selected drawables are chosen from the store's Pargo flag and division. Distance
 * is supplied by the caller, not computed here.
 */
package app.mad.libs.mageclient.extensions.components

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.map.data.StoreData
import app.mad.libs.uicomponents.map.marker.MapMarker

/**
 * Operating hours are converted once and reused. currentOperatingHours is just the first entry of
 * that list, not one picked by time of day. distance passes through unchanged, null included.
 */
fun PhysicalStore.asStoreData(distance: Int?): StoreData {
    val hours = operatingHours.map { StoreData.OperatingHours(it.label, it.hours) }
    // A missing postal code becomes "0000", missing attributes an empty list and a missing
    // telephone an empty string; currentOperatingHours is null when there are no hours.
    return StoreData(
        storeName = storeName.toString(),
        operatingHours = hours,
        storeAddress = physicalAddress.toString(),
        storeLat = coordinates.latitude,
        storeLng = coordinates.longitude,
        distance = distance,
        currentOperatingHours = hours.firstOrNull(),
        contactNumber = telephone.orEmpty(),
        mapMarker = MapMarker(
            id = storeId,
            title = storeName,
            latitude = coordinates.latitude,
            longitude = coordinates.longitude,
            unselectedItemRef = unselectedMarkerForStoreId(this),
            selectedItemRef = selectedMarkerForStoreId(this)

        ),
        storeAttributes = storeAttributes?.map { it.label } ?: listOf(),
        storeId = storeId,
        city = city,
        postCode = postalCode ?: "0000"
    )
}

/**
 * Pargo stores return before the division check. Otherwise the division picks the drawable, for
 * example Sport gives map_marker_sport. Any division other than Apparel, Sport or Home falls back
 * to the fashion marker.
 */
private fun unselectedMarkerForStoreId(store: PhysicalStore): Int {
    if (store.isPargo) return R.drawable.pargo_marker
    return when (store.division) {
        is Division.Apparel -> R.drawable.map_marker_fashion
        is Division.Sport -> R.drawable.map_marker_sport
        is Division.Home -> R.drawable.map_marker_home
        else -> R.drawable.map_marker_fashion
    }
}

/**
 * Same mapping as the unselected version but with the selected drawables, and Pargo again returns
 * one marker for both states. The two when blocks must stay in step so that each division's pair
 * matches.
 */
private fun selectedMarkerForStoreId(store: PhysicalStore): Int {
    if (store.isPargo) return R.drawable.pargo_marker

    return when (store.division) {
        is Division.Apparel -> R.drawable.map_marker_fashion_selected
        is Division.Sport -> R.drawable.map_marker_sport_selected
        is Division.Home -> R.drawable.map_marker_home_selected
        else -> R.drawable.map_marker_fashion_selected
    }
}
