/*
 * Maps a paged category to its products as a paged list by calling pagedProducts on it, so
 * downstream steps work on products only.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.shared.product.data.PagedList

internal object ProductsOfCategory : Function1<PagedCategory, PagedList<Category.CategoryProduct>> {
    override fun invoke(paged: PagedCategory): PagedList<Category.CategoryProduct> {
        return paged.pagedProducts()
    }
}
