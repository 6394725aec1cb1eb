/*
 * Holds one filter choice: its display label, the value it applies, and a count.
 */
package app.mad.libs.domain.entities.customer

data class OrderFilter(
    val count: Int,
    val label: String,
    val value: String
)
