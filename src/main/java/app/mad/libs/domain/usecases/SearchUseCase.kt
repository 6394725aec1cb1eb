/*
 * Declares search calls as Singles: trending and suggested content, paged product and store
 * searches within a Division, and the sort and filter set for a term.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.search.SearchContent
import app.mad.libs.domain.entities.search.SearchResult
import app.mad.libs.domain.entities.search.StoreSearchResult
import io.reactivex.Single

interface SearchUseCase {
    fun searchTrendingContent(): Single<SearchContent>
    fun searchSuggestions(currentSearchTerm: String): Single<SearchContent>
    /**
     * Here sortBy and filterInput default to null and direction defaults to true. In
     * sortsAndFilters, sortBy and filters have no default, so they must always be passed, even as
     * null.
     */
    fun searchForTerm(
        division: Division,
        term: String,
        pageSize: Int,
        pageNumber: Int,
        sortBy: String? = null,
        direction: Boolean = true,
        filterInput: List<CategoryFilterInput>? = null
    ): Single<SearchResult>

    fun searchForStores(
        division: Division,
        term: String,
        pageSize: Int,
        pageNumber: Int
    ): Single<StoreSearchResult>

    fun sortsAndFilters(
        division: Division,
        searchTerm: String,
        sortBy: String?,
        direction: Boolean = true,
        filters: List<CategoryFilterInput>?
    ): Single<SortFilterSet>
}
