/*
 * Builds parent category info from a category list and the view model's param category id, taken
 * fresh on each call rather than from the list.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.ParentCategoryInfo

internal class ParentCategoryInfoFromRequest(private val viewModel: ProductListingViewModel) :
    Function1<CategoryList, ParentCategoryInfo> {
    override fun invoke(it: CategoryList): ParentCategoryInfo {
        return ParentCategoryInfo(viewModel.param.categoryId, it)
    }
}
