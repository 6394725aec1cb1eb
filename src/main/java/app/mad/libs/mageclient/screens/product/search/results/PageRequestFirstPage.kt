/*
 * Ignores its Boolean input and builds new first-page PagedData by calling
 * PagedCategory.firstPage(20) on each call.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.shared.product.data.PagedData

internal object PageRequestFirstPage : (Boolean) -> PagedData<CategoryProduct> {
    override fun invoke(it: Boolean): PagedData<CategoryProduct> {
        return PagedCategory.firstPage(20)
    }
}
