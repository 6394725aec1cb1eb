/*
 * Adapts the domain catalog use case onto the products, categories and content repositories,
 * mostly by forwarding each call and reshaping its result. Products are looked up either by id or
 * by a search on a SKU. URL lookups first strip the URL with UrlResolverUtil, then resolve it to
 * an id before fetching. The injected Division is paired unchanged with a product when the caller
 * asks for the store, and nothing is stored between calls.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.catalog.ProductRecommendations
import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.domain.entities.content.ContentType
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.repositories.catalog.CategoriesRepository
import app.mad.libs.mageplatform.repositories.catalog.ProductsRepository
import app.mad.libs.mageplatform.repositories.content.ContentRepository
import app.mad.libs.mageplatform.util.url.UrlResolverUtil
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use cases for interacting with the catalog: categories and products
 */
class CatalogUseCase @Inject constructor(
        private val productsRepository: ProductsRepository,
        private val categoriesRepository: CategoriesRepository,
        private val contentRepository: ContentRepository,
        private val division: Division
) : app.mad.libs.domain.usecases.CatalogUseCase {


    /**
     * Page number used when a category is loaded only to read its sorts and filters.
     */
    private companion object {
        const val PAGE = 1
    }


    /**
     * Loads page PAGE of the category with a page size of 20 and keeps only its sort and filter
     * set, discarding the rest of the category.
     */
    override fun getSortsAndFilters(categoryId: String, sort: Sort?, filters: List<CategoryFilterInput>?): Single<SortFilterSet> =
            categoriesRepository.getCategory(categoryId, 20, PAGE, sort, filters).map { it.sortFilterSet }

    override fun getProductDetails(parameter: String, isSku: Boolean, productSku: String?): Single<Product> =
            if (isSku) getProductDetailsBySku(parameter) else getProductDetails(parameter)

    override fun getProductDetailsWithStore(parameter: String, isSku: Boolean, productSku: String?): Single<Pair<Product, Division>> =
            if (isSku) getProductDetailsBySku(parameter).map { it to division } else getProductDetails(parameter).map { it to division }

    /**
     * Any content type other than Category fails the Single with the message "Category not
     * found."; only a category yields its id.
     */
    override fun resolveUIDforURL(url: String): Single<String> = contentRepository.contentTypeForUrl(UrlResolverUtil.stripMagentoURLIfNecessary(url)).map {
        if (it !is ContentType.Category)
            throw Throwable("Category not found.")
        it.id
    }

    override fun getProductRecommendations(product: Product): Single<ProductRecommendations> = productsRepository.recommendations(product)

    fun getProductDetails(id: String): Single<Product> = productsRepository.getProduct(id)
    private fun getProductDetailsBySku(sku: String): Single<Product> = productsRepository.getProductBySearch(sku)

    override fun getProductDetailsFromURL(url: String): Single<Product> = productsRepository.resolveProductUrl(UrlResolverUtil.stripMagentoURLIfNecessary(url)).flatMap {
        getProductDetails(it)
    }

    override fun getCategoryTree(forCategoryId: String): Single<CategoryList> = categoriesRepository.getCategories(forCategoryId)

    /**
     * The repository takes page size before page number, so the two are passed in the reverse of
     * this method's parameter order.
     */
    override fun getCategory(categoryId: String,
                             pageNumber: Int,
                             pageSize: Int,
                             sort: Sort?,
                             filterInput: List<CategoryFilterInput>?): Single<Category> =
            categoriesRepository.getCategory(categoryId, pageSize, pageNumber, sort, filterInput)

    /**
     * Returns the first simple product whose options include every requested option, or null if
     * none does; an empty options list matches the first simple product, since containsAll of an
     * empty list is true.
     */
    override fun getConfigurationFromOptions(product: Product,
                                             options: List<Product.ProductOption>): Product.SimpleProduct? =
            product.simpleProducts.find { it.options.containsAll(options) }

}
