/*
 * Store helpers: one checks whether any of a store's attribute codes is in a selected list, the
 * other maps a ShippingPickUpPoint into a PhysicalStore flagged isPargo.
 */
package app.mad.libs.mageclient.extensions.entity

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStore

/**
 * False for null or empty attributes and for an empty selection; true on the first attribute whose
 * code is selected.
 */
fun PhysicalStore.hasAttribute(selectedStoreAttributes: List<String>): Boolean {
    storeAttributes?.let { attributes ->
        if (attributes.isEmpty()) return false
        for (attribute in attributes) {
            if (selectedStoreAttributes.contains(attribute.code)) return true
        }
    }
    return false
}

/**
 * locationId fills both storeId and storeCode; address2, when present, follows address1 after a
 * comma, and a missing phone becomes an empty string.
 */
fun ShippingPickUpPoint.toPhysicalStore(division: Division): PhysicalStore =
    PhysicalStore(
        storeId = this.locationId,
        storeCode = this.locationId,
        storeName = this.storeName,
        coordinates = Coordinates(
            latitude = this.latitude,
            longitude = this.longitude
        ),
        physicalAddress = this.address2?.let { "${this.address1}, ${this.address2}" } ?: this.address1,
        city = this.city,
        country = "South Africa",
        province = this.province,
        postalCode = this.postalCode,
        telephone = this.phoneNumber ?: "",
        storeAttributes = emptyList(),
        operatingHours = emptyList(),
        division = division,
        isPargo = true
    )
