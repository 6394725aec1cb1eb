package app.mad.libs.mageclient.screens.product.detail

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Product

/**
 * Only the fallback branch passes the id. Search-sourced products are identified by sku and, where
 * known, by urlKey.
 */
fun Category.CategoryProduct.toProductParameter(): ProductDetailParameter {
    return when {
        this.source is Category.CategoryProduct.Source.Visenze -> {
            ProductDetailParameter(sku, name, brand, price.simplePrice, urlKey = urlKey)
        }
        this.source is Category.CategoryProduct.Source.Klevu -> {
            // The fifth argument is true only when the sku has no underscore. For example, "AB12"
            // gives true and "AB_12" gives false.
            ProductDetailParameter(sku, name, brand, price.simplePrice, !sku.contains("_"), urlKey)
        }
        this.source is Category.CategoryProduct.Source.Nosto -> {
            // A null or blank urlKey is left out, so the parameter's default applies.
            if (urlKey.isNullOrBlank()) {
                ProductDetailParameter(sku, name, brand, price.simplePrice)
            } else {
                ProductDetailParameter(sku, name, brand, price.simplePrice, urlKey = urlKey)
            }
        }
        else -> {
            ProductDetailParameter(id, sku, name, brand, price.simplePrice)
        }
    }
}

fun Product.toProductParameter(): ProductDetailParameter {
    return ProductDetailParameter(id = id, sku = sku, name = name, brand = brand, price = price.simplePrice)
}
