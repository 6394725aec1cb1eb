/*
 * Catalog product lookups, each returned as an RxJava Single that emits once or fails. A Product
 * obtained from any lookup can be passed back to recommendations.
 */
package app.mad.libs.mageplatform.repositories.catalog

import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.catalog.ProductRecommendations

import io.reactivex.Single

interface ProductsRepository {

    fun getProduct(id: String): Single<Product>

    /**
     * The full product of the first search result for the sku.
     */
    fun getProductBySearch(sku: String): Single<Product>

    fun recommendations(product: Product): Single<ProductRecommendations>

    /**
     * The product id a product URL resolves to; fails for a URL that isn't a product's.
     */
    fun resolveProductUrl(url: String): Single<String>
}
