/*
 * Maps a paged category to its wrapped category's name, as a reusable function value.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.extensions.entity.PagedCategory

internal object CategoryName : Function1<PagedCategory, String> {
    override fun invoke(paged: PagedCategory): String {
        return paged.category.name
    }
}
