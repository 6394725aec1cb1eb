/*
 * Immutable value carrying a product's name, SKU, brand and price. The product, bundle flag and
 * bundled products default to null, false and empty.
 */
package app.mad.libs.mageclient.screens.product.detail.info

import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.catalog.Product

data class ProductDetailInfo(
        val name: String,
        val sku: String,
        val brand: String,
        val price: Price,
        val product : Product? = null,
        val isBundle: Boolean = false,
        val bundledProducts : List<Product> = emptyList()
)
