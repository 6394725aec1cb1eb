/*
 * Unwraps a paged category to its underlying category, dropping the paging data, for use as a
 * mapping function.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.extensions.entity.PagedCategory

internal object CategoryOfPagedCategory : Function1<PagedCategory, Category> {
    override fun invoke(paged: PagedCategory): Category {
        return paged.category
    }
}
