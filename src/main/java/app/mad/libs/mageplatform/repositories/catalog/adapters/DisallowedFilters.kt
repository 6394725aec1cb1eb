/*
 * Fixed list of three filter keys to keep out of catalog filtering.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

object DisallowedFilters {
    val disallowedFilterKeys = listOf(
        "category_id",
        "category",
        "mrpm_colour"
    )
}
