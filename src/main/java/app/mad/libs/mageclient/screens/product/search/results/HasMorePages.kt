/*
 * Reports whether further pages remain by delegating entirely to the paged data's hasMore().
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.mageclient.shared.product.data.PagedData

internal object HasMorePages :
    (PagedData<CategoryProduct>) -> Boolean {
    override fun invoke(it: PagedData<CategoryProduct>): Boolean {
        return it.hasMore()
    }
}
