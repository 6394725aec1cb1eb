/*
 * Turns a chosen category into a new screen pushed on whichever router is currently active: either
 * a product listing or a deeper category listing. If activeRouter returns null, the request is
 * dropped without any error.
 */
package app.mad.libs.mageclient.screens.category.listing

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.product.listing.ProductListingParameter
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import javax.inject.Inject

/**
 * Handles navigation to other modules.
 */
class CategoryListingCoordinator @Inject constructor() : StackCoordinator() {

  @Inject override lateinit var routerService: RouterService

  /**
   * The redirect path is passed on as categoryUrl. The router hands in an empty categoryId
   * whenever that path is non-blank.
   */
  fun routeToCategory(categoryId: String, categoryName: String, parentCategoryId: String?, redirectPath: String) {
    routerService.activeRouter()?.routeTo(
      ProductListingViewController(
        ProductListingParameter(
          categoryName = categoryName,
          categoryId = categoryId,
          parentCategoryId = parentCategoryId,
          categoryUrl = redirectPath
        )
      )
    )
  }

  fun routeToCategoryListing(categoryId: String, categoryName: String) {
    // Only the id and the title are carried forward, and the top image fields are explicitly left
    // null.
    val param = CategoryListingParam(categoryId = categoryId, title = categoryName, topImage = null, topImageRef = null)
    routerService.activeRouter()?.routeTo(CategoryListingViewController(param))
  }

}
