/*
 * Maps any boolean signal to the first page of category products, so each emission restarts
 * paging; the boolean's value is ignored.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.shared.product.data.PagedData

internal object FirstPageTrigger : Function1<Boolean, PagedData<Category.CategoryProduct>> {
    override fun invoke(it: Boolean): PagedData<Category.CategoryProduct> {
        return PagedCategory.firstPage()
    }
}
