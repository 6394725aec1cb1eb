/*
 * Declares the search operations, each returning an RxJava Single: string suggestions for a term,
 * a counted list of categories, a counted list of products, a paged product search and a paged
 * store search.
 */
package app.mad.libs.mageplatform.repositories.search

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.search.SearchCategory
import app.mad.libs.domain.entities.search.SearchResult
import app.mad.libs.domain.entities.search.StoreSearchResult

import io.reactivex.Single

interface SearchRepository {

    fun searchSuggestions(term: String): Single<List<String>>
    fun trendingOrSuggestedCategory(count: Int, term: String? = null): Single<List<SearchCategory>>
    fun trendingProduct(count: Int): Single<List<Category.CategoryProduct>>
    /**
     * Sort and filters are optional; with no arguments the search uses no sort field, ascending
     * order and no filters.
     */
    fun searchForTerm(term: String,
                      pageSize: Int,
                      pageNumber: Int,
                      sortField: String? = null,
                      ascending: Boolean= true,
                      filters: List<CategoryFilterInput>? = null
                      ): Single<SearchResult>

    fun searchForStores(term: String,
                      pageSize: Int,
                      pageNumber: Int): Single<StoreSearchResult>
}
