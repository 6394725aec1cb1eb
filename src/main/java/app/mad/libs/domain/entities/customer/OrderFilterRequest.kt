package app.mad.libs.domain.entities.customer

/**
 * One chosen filter value; type says which field of the orders it applies to.
 */
data class OrderFilterRequest(
    val type: OrderFilterType,
    val value: String
)
