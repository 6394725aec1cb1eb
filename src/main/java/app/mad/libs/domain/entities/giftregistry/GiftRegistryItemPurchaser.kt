/*
 * Immutable record of one purchase against a registry item; the estimated delivery and quantity
 * may be null.
 */
package app.mad.libs.domain.entities.giftregistry

data class GiftRegistryItemPurchaser(
    val estimatedDelivery: String?,
    val orderNumber: String,
    val orderStatus: String,
    val purchaserEmail: String,
    val purchaserName: String,
    val qtyPurchased: Int?
)
