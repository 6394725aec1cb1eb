/*
 * Declares catalog reads as RxJava Singles: product details by parameter or URL, recommendations,
 * category pages with sorting and filters, category trees, and URL-to-UID resolution.
 * getConfigurationFromOptions is the only synchronous member, and it returns a nullable
 * SimpleProduct.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.catalog.ProductRecommendations
import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.domain.entities.division.Division

import io.reactivex.Single

import kotlin.Pair

interface CatalogUseCase {
    fun getProductDetails(
            parameter: String,
            isSku: Boolean,
            productSku: String?
    ): Single<Product>

    fun getProductDetailsFromURL(url: String): Single<Product>

    /**
     * Takes the same inputs as getProductDetails, but emits the product paired with a Division.
     */
    fun getProductDetailsWithStore(
            parameter: String,
            isSku: Boolean,
            productSku: String?
    ): Single<Pair<Product, Division>>

    fun getProductRecommendations(product: Product): Single<ProductRecommendations>

    fun getSortsAndFilters(
            categoryId: String,
            sort: Sort? = null,
            filters: List<CategoryFilterInput>? = null
    ): Single<SortFilterSet>

    /**
     * pageNumber and pageSize select the page; sort and filterInput default to null when omitted.
     */
    fun getCategory(
            categoryId: String,
            pageNumber: Int,
            pageSize: Int,
            sort: Sort? = null,
            filterInput: List<CategoryFilterInput>? = null
    ): Single<Category>

    fun resolveUIDforURL(url: String): Single<String>

    fun getCategoryTree(forCategoryId: String): Single<CategoryList>

    /**
     * Synchronous, unlike the other members; the result may be null, so callers must handle that
     * case.
     */
    fun getConfigurationFromOptions(product: Product, options: List<Product.ProductOption>): Product.SimpleProduct?
}
