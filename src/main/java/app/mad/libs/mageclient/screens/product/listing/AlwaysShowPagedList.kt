/*
 * Predicate over a paged product list that ignores its input and accepts every list it is given.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.shared.product.data.PagedList

internal object AlwaysShowPagedList : Function1<PagedList<Category.CategoryProduct>, Boolean> {
    override fun invoke(list: PagedList<Category.CategoryProduct>): Boolean {
        return true
    }
}
