/*
 * Bundles one search's matched SKUs, image regions, product entries and image id, plus optional
 * sort and filter choices.
 */
package app.mad.libs.domain.entities.visualsearch

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.FilterOption
import app.mad.libs.domain.entities.catalog.Sort

data class SearchResponse(
    val searchResults: List<SearchResult>,
    val imageObjects: List<ImageObject>,
    val products: List<Category.CategoryProduct>,
    val imageId: String,
    val availableSortOrders: List<Sort>? = null,
    val availableFilters: List<FilterOption>? = null
)
