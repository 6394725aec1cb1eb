/*
 * Bundles the chosen shipping, the available methods and optional saved shipping data.
 */
package app.mad.libs.domain.entities.checkout.shipping

data class ShippingData(
    val currentShipping: Shipping,
    val shippingMethods: List<ShippingMethod>,
    val savedShippingData: SavedShippingData?
)
