/*
 * Carries only the order number; data-class equality compares that number alone.
 */
package app.mad.libs.domain.entities.order

data class PlacedOrder(
    val orderNumber: String
)
