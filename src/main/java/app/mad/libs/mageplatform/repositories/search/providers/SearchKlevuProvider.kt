/*
 * Serves the app's search through Klevu: each repository call goes to one lazily built
 * KlevuClient, and the raw reply is mapped into domain entities by adapter extensions. All methods
 * return a Single, and the client is the only shared state. Product search sends only the filter
 * values but gives the full filter inputs and the term to the adapter.
 */
package app.mad.libs.mageplatform.repositories.search.providers

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.search.SearchCategory
import app.mad.libs.domain.entities.search.SearchResult
import app.mad.libs.domain.entities.search.StoreSearchResult
import app.mad.libs.mageplatform.PlatformConfig
import app.mad.libs.mageplatform.api.klevu.KlevuClient
import app.mad.libs.mageplatform.repositories.search.SearchRepository
import app.mad.libs.mageplatform.repositories.search.adapters.asDomainEntity
import app.mad.libs.mageplatform.repositories.search.adapters.asStore
import app.mad.libs.mageplatform.repositories.search.adapters.asTrendingCategoryDomain

import io.reactivex.Single

class SearchKlevuProvider(val platformConfig: PlatformConfig) : SearchRepository {

    /**
     * Built on first use from platformConfig.klevuConfig, then reused by every later call on this
     * provider.
     */
    private val klevuClient: KlevuClient by lazy {
        KlevuClient.instance(platformConfig.klevuConfig)
    }

    override fun searchForTerm(term: String, pageSize: Int, pageNumber: Int, sortField: String?, ascending: Boolean, filters: List<CategoryFilterInput>?): Single<SearchResult> {
        // Null filters stay null rather than becoming an empty list.
        val filterValues = filters?.map { it.value }
        // The search screens hand on their descending flag here (true for "Price: High to Low");
        // Klevu sorts by price only, other sorts keep its relevance order.
        val sort = if (sortField != "price") "rel" else if (ascending) "htl" else "lth"
        return klevuClient.searchForTerm(term, pageSize = pageSize, pageNumber = pageNumber, filters = filterValues, sort = sort).map { it.asDomainEntity(term, filters) }
    }

    override fun searchForStores(term: String, pageSize: Int, pageNumber: Int): Single<StoreSearchResult> {
        return klevuClient.searchForStores(term, pageSize = pageSize, pageNumber = pageNumber).map { it.asStore(term) }
    }

    override fun searchSuggestions(term: String): Single<List<String>> {
        return klevuClient.searchSuggestions(term)
    }

    override fun trendingProduct(count: Int): Single<List<Category.CategoryProduct>> {
        // Reuses the search-result adapter with "*" as the term and no filters, and falls back to
        // an empty list when it yields null.
        return klevuClient.trendingProducts(count).map { it.asDomainEntity("*", null)?.products ?: emptyList() }
    }

    override fun trendingOrSuggestedCategory(count: Int, term: String?): Single<List<SearchCategory>> {
        // Any non-null term picks suggestions, and count is then ignored.
        return if (term != null) {
            suggestedCategories(term)
        } else {
            trendingCategory(count)
        }
    }

    fun suggestedCategories(term: String): Single<List<SearchCategory>> {
        return klevuClient.suggestedCategories(term).map { it.asTrendingCategoryDomain() }
    }

    fun trendingCategory(count: Int): Single<List<SearchCategory>> {
        return klevuClient.trendingCategory(count).map { it.asTrendingCategoryDomain() }
    }
}
