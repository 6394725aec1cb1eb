/*
 * Ignores its Boolean input and returns PagedCategory.firstPage() with no argument, unlike
 * PageRequestFirstPage and SortAndFilterRequest, which pass 20.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.shared.product.data.PagedData

internal object ExistingDataFirstPage : (Boolean) -> PagedData<CategoryProduct> {
    override fun invoke(it: Boolean): PagedData<CategoryProduct> {
        return PagedCategory.firstPage()
    }

}
