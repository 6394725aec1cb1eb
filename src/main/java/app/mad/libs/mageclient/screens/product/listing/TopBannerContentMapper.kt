/*
 * Pulls the top banner CMS data out of a paged category; the result may be null.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.extensions.entity.PagedCategory

internal object TopBannerContentMapper : (PagedCategory) -> Category.CategoryCmsData? {

    override fun invoke(category: PagedCategory) = category.category.topBannerContent
}
