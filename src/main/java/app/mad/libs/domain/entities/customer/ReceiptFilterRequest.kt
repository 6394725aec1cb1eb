package app.mad.libs.domain.entities.customer

/**
 * One chosen filter value; a DATES value reads "from - to".
 */
data class ReceiptFilterRequest(
    val type: ReceiptFilterType,
    val value: String
)
