/*
 * Groups a filter's selectable values under a key and a display label.
 */
package app.mad.libs.domain.entities.catalog

data class FilterOption(
        val key: String,
        val label: String,
        val values: List<FilterOptionValue>
)
