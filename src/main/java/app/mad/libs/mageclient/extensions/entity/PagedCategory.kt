/*
 * Wraps a Category so its product list is replaced by a PagedList carrying the current page, the
 * next page, the total item count and the page size; pagedProducts() casts that list back out for
 * callers.
 */
package app.mad.libs.mageclient.extensions.entity

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.shared.product.data.PagedData
import app.mad.libs.mageclient.shared.product.data.PagedList
import app.mad.libs.mageclient.shared.product.data.toPagedList

class PagedCategory(category: Category, currentPage: Int, pageSize: Int = category.products.size) {

    val category = category.copy(products = pagedProducts(category, currentPage, pageSize))

    companion object {

        private fun pagedProducts(category: Category, currentPage: Int, pageSize: Int) =
            category.products.toPagedList(
                currentPage,
                nextPage(category, currentPage, pageSize),
                category.itemCount,
                pageSize
            )

        // Null once the pages up to currentPage cover itemCount: with 100 items and size 36, page
        // 2 leaves 28 so next is 3, and page 3 leaves -8 so null.
        private fun nextPage(category: Category, currentPage: Int, pageSize: Int) =
            when (category.itemCount - (pageSize * currentPage) <= 0) {
                true -> null // We've already seen everything
                else -> currentPage + 1
            }

        fun firstPage(pageSize: Int = 36) =
            PagedData.data<Category.CategoryProduct>(0, 1, pageSize, pageSize)
    }

    fun pagedProducts() = category.products as PagedList<Category.CategoryProduct>
}
