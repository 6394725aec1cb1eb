/*
 * Immutable store record holding location, contact details, attributes and opening hours; data
 * class equality compares every constructor field.
 */
package app.mad.libs.domain.entities.store

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates

/**
 * Callers may omit distance and isPargo, which default to null and false; division, province,
 * country, postalCode and storeAttributes also accept null.
 */
data class PhysicalStore(
    val storeId: String,
    val division: Division?,
    val storeCode: String,
    val storeName: String,
    val coordinates: Coordinates,
    val physicalAddress: String,
    val distance: Double? = null,
    val province: String?,
    val country: String?,
    val city: String,
    val postalCode: String?,
    val telephone: String,
    val storeAttributes: List<StoreAttribute>?,
    val operatingHours: List<OperatingHours>,
    val isPargo: Boolean = false
) {
    data class StoreAttribute(
        val label: String,
        val code: String
    )

    data class OperatingHours(
        val label: String,
        val hours: String
    )
}
