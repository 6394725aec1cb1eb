/*
 * Combines six child adapters into one recycler list: the typed search term, suggestions, recent
 * searches, stores, categories and products. updateContent picks a mode. Non-null suggestions show
 * suggestions and plain section titles. Null suggestions show recent searches and the recommended
 * or trending titles. Products are replaced in both cases. The selection getters expose the
 * children's subjects, so callers subscribe here and never touch a child adapter.
 */
package app.mad.libs.mageclient.screens.product.search.root.adapter

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.search.SearchCategory
import app.mad.libs.domain.entities.search.SearchContent
import app.mad.libs.domain.entities.search.StoreSearchResult
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import io.reactivex.Observable

class ProductSearchRootAdapter(val division: Division) : CompositeRecyclerAdapter() {

    /**
     * The same adapter class serves both suggestions and recent searches; they differ only in
     * header text.
     */
    private val productSearchSuggestionAdapter = ProductSearchSuggestionAdapter("SUGGESTED", this)
    private val productRecentSearchAdapter = ProductSearchSuggestionAdapter("RECENT SEARCHES", this)
    private val productSearchStoreAdapter = ProductSearchStoreAdapter("STORES", this)
    private val productSearchCategoryAdapter = ProductSearchCategoryAdapter(this)
    private val productSearchProductAdapter = ProductSearchProductAdapter(this)
    private val productSearchTermAdapter = ProductSearchTermAdapter(this)

    init {
        start(productSearchTermAdapter,
                productSearchSuggestionAdapter,
                productRecentSearchAdapter,
                productSearchStoreAdapter,
                productSearchCategoryAdapter,
                productSearchProductAdapter)
    }

    /**
     * A blank term, such as "" or "   ", clears the term row instead of showing it.
     */
    fun updateSearchTerm(term: String) {
        if (term.isNotBlank()) {
            productSearchTermAdapter.updateData(term)
        } else {
            productSearchTermAdapter.clear()
        }
    }

    /**
     * Example: 8 suggestions give the first 5 and clear the recent list. Null suggestions with 7
     * previous searches show 5 recent ones and clear the suggestions.
     */
    fun updateContent(searchContent: SearchContent) {
        when (searchContent.searchSuggestions != null) {
            true -> {
                // A non-null but empty suggestion list skips updateData, so the suggestion adapter
                // keeps the data it already had.
                if (searchContent.searchSuggestions!!.isNotEmpty()) {
                    productSearchSuggestionAdapter.updateData(
                        searchContent.searchSuggestions!!.take(SUGGESTED_MAX)
                    )
                }
                productRecentSearchAdapter.updateData(listOf())
                productSearchCategoryAdapter.title = "CATEGORIES"
                productSearchProductAdapter.title = "PRODUCTS"
            }
            else -> {
                // Null previousSearches leave the recent-search adapter as it was.
                searchContent.previousSearches?.let {
                    productRecentSearchAdapter.updateData(it.take(RECENT_MAX))
                }
                productSearchSuggestionAdapter.updateData(listOf())
                productSearchCategoryAdapter.title = "RECOMMENDED CATEGORIES"
                productSearchProductAdapter.title = "TRENDING PRODUCTS"
            }
        }
        // Product data is replaced in both modes; take(4) on a list of 2 keeps both.
        productSearchProductAdapter.updateData(
            searchContent.products.take(PROD_MAX)
        )
    }

    fun updateStores(storeSearchResult: StoreSearchResult) {
        // Each store becomes a (storeId, storeName) pair; storeSelected emits a String from this
        // adapter's termClicked.
        productSearchStoreAdapter.updateData(
            storeSearchResult.stores.map { it.storeId to it.storeName }
        )
    }

    fun skuSelected(): Observable<ProductDetailParameter> = productSearchProductAdapter.productSelected
    fun categorySelected(): Observable<SearchCategory> = productSearchCategoryAdapter.categorySelected
    fun storeSelected(): Observable<String> = productSearchStoreAdapter.termClicked
    /**
     * Taps on the typed term, a recent search and a suggestion all reach one stream, so a
     * subscriber cannot tell which section the term came from.
     */
    fun searchTermSelected(): Observable<String> = Observable.merge(
        productSearchTermAdapter.termClicked,
        productRecentSearchAdapter.termClicked,
        productSearchSuggestionAdapter.termClicked
    )

    /**
     * Releases the term, suggestion, recent, category and product adapters.
     */
    fun dispose() {
        productSearchTermAdapter.dispose()
        productSearchSuggestionAdapter.dispose()
        productRecentSearchAdapter.dispose()
        productSearchCategoryAdapter.dispose()
        productSearchProductAdapter.dispose()
    }

    companion object {
        /**
         * Limits used with take in updateContent; take returns the whole list when it is shorter
         * than the limit.
         */
        private const val PROD_MAX = 4
        private const val RECENT_MAX = 5
        private const val CAT_MAX = 5
        private const val SUGGESTED_MAX = 5
    }

}
