/*
 * Holds one receipt filter option as a key, a label and an integer count.
 */
package app.mad.libs.domain.entities.customer

data class ReceiptFilter(
    val key: String,
    val label: String,
    val count: Int
)
