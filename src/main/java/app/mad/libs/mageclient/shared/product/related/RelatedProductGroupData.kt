/*
 * Bundles related products with their RelatedProductType and heading title.
 */
package app.mad.libs.mageclient.shared.product.related

import app.mad.libs.domain.entities.catalog.Category

data class RelatedProductGroupData(
    val products: List<Category.CategoryProduct>,
    val type: RelatedProductType,
    val title: String
)
