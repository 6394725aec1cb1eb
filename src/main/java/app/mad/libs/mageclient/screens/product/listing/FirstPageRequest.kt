/*
 * Ignores its boolean input and on each call yields the first page of category products from
 * PagedCategory, restarting paging from the beginning.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.shared.product.data.PagedData

internal object FirstPageRequest : Function1<Boolean, PagedData<Category.CategoryProduct>> {
    override fun invoke(it: Boolean): PagedData<Category.CategoryProduct> {
        return PagedCategory.firstPage()
    }
}
