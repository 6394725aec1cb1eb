/*
 * Holds search output for currentTerm: products, item count, optional pagination and sort-filter
 * data, autocomplete options and categories.
 */
package app.mad.libs.domain.entities.search

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Pagination
import app.mad.libs.domain.entities.catalog.SortFilterSet

data class SearchResult(
    val currentTerm: String,
    val products: List<Category.CategoryProduct>,
    val itemCount: Int,
    val pagination: Pagination?,
    val sortFilterSet: SortFilterSet?,
    val autoCompleteOptions: List<String>,
    val categories:List<SearchCategory>
){
    /**
     * Inside SearchResult, the name SearchCategory means this nested type, so categories holds
     * name, url and shortDesc, not the package-level type with an id.
     */
    data class SearchCategory(
        val name: String,
        val url: String,
        val shortDesc: String,
    ) {}

}
