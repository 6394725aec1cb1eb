/*
 * Saved shipping selection: an optional method plus optional address, physical store and Pargo
 * store identifiers.
 */
package app.mad.libs.domain.entities.checkout.shipping

data class SavedShippingData(
    val selectedShippingMethod: ShippingMethod?,
    val selectedShippingAddressId: String?,
    val selectedShippingPhysicalStoreId: String?,
    val selectedShippingPargoStoreId: String?
)
