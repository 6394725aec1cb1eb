/*
 * Reads a paged category's item count, passing a null count through unchanged when the category
 * has none.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.extensions.entity.PagedCategory

internal object CategoryItemCount : Function1<PagedCategory, Int?> {
    override fun invoke(paged: PagedCategory): Int? {
        return paged.category.itemCount
    }
}
