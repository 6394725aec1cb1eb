/*
 * Pairs an integer key with a value string and a label.
 */
package app.mad.libs.domain.entities.customer

data class OrderSortOption(val key: Int, val value: String, val label: String)
