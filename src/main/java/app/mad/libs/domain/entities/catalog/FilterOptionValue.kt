/*
 * One choice within a filter option, with an item count, a selection flag, and an optional URL and
 * display text.
 */
package app.mad.libs.domain.entities.catalog

data class FilterOptionValue(
    val itemsCount: Int,
    val key: String,
    val label: String,
    val value: String,
    val isSelected: Boolean,
    val url: String?,
    val display: String?
)
