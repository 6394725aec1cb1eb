/*
 * Pairs a category list with the category id from the view model's param, which is read at each
 * call rather than once at construction.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.ParentCategoryInfo

internal class ParentCategoryInfoFromParam(private val viewModel: ProductListingViewModel) :
    Function1<CategoryList, ParentCategoryInfo> {
    override fun invoke(it: CategoryList): ParentCategoryInfo {
        return ParentCategoryInfo(viewModel.param.categoryId, it)
    }
}
