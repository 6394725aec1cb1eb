/*
 * Describes a pick-up point with its location, contact details and optional distance, and derives
 * a one-line address plus id and name aliases.
 */
package app.mad.libs.domain.entities.checkout.shipping

data class ShippingPickUpPoint(
    val id: String,
    val address1: String,
    val address2: String?,
    val businessHours: String?,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String?,
    val photo: String?,
    val photoSmall: String?,
    val postalCode: String?,
    val province: String?,
    val storeName: String,
    val suburb: String?,
    val distance: Double? = null
) {
    /**
     * Appends address2 after a comma only when it is non-null, so "1 Main Rd" and "Unit 2" give "1
     * Main Rd, Unit 2".
     */
    val address: String
        get() = if (address2 != null)
            "$address1, $address2"
        else address1

    val locationId: String
        get() = id

    val name: String
        get() = storeName
}
