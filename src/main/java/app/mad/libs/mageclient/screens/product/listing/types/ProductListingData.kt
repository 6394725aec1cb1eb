/*
 * Holds plain value types for the product listing screen: a parent category id with its category
 * list, and a category name with its id.
 */
package app.mad.libs.mageclient.screens.product.listing.types

import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem

class ProductListingData {
    data class ParentCategoryInfo(val id: String, val category: CategoryList)
    data class CategoryInfo(val name: String, val id: String)
    /**
     * Either part may be null.
     */
    data class CurrentSortAndFilter(val sort: ProductSortItem?, val filter: List<ProductFilterItem>?)
}
