/*
 * Bundles search suggestions, previous searches, products and categories; only the two string
 * lists may be null.
 */
package app.mad.libs.domain.entities.search

import app.mad.libs.domain.entities.catalog.Category

data class SearchContent(
    val searchSuggestions:List<String>?,
    val previousSearches:List<String>?,
    val products:List<Category.CategoryProduct>,
    val category:List<SearchCategory>
)
