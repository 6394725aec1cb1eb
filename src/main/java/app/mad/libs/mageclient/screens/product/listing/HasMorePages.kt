/*
 * Asks a page of category products whether further pages remain, so callers can stop requesting
 * more once it returns false.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.shared.product.data.PagedData

internal object HasMorePages : Function1<PagedData<Category.CategoryProduct>, Boolean> {
    override fun invoke(it: PagedData<Category.CategoryProduct>): Boolean {
        return it.hasMore()
    }
}
