package app.mad.libs.mageclient.screens.product.search

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute
import app.mad.libs.mageclient.screens.product.listing.ProductListingParameter
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultViewParam

import javax.inject.Inject

/**
 * A StackRouter that can handle [ProductSearchRoute]s and can therefore be used to navigate to
 * any screen expressible by the [ProductSearchRoute] type.
 *
 * A StackRouter performs navigation operations only. It delegates the actual management of view
 * controller stacks to a coordinator.
 */
class ProductSearchRouter @Inject constructor() : StackRouter<ProductSearchRoute> {
  /**
   * Set by field injection after construction. Calling goBack or goTo before the injector runs
   * throws UninitializedPropertyAccessException.
   */
  @Inject protected lateinit var resultsCoordinator: ProductSearchCoordinator

  override fun goBack() = resultsCoordinator.goBack()

  override fun goTo(route: ProductSearchRoute) {
    when (route) {
      is ProductSearchRoute.ShowProduct -> {
        resultsCoordinator.showProduct(route.productDetailParameter, route.division)
      }
      is ProductSearchRoute.VisualSearch -> {
        resultsCoordinator.goToVisualSearch()
      }
      is ProductSearchRoute.SearchResults -> {
        // Term and division are wrapped in a Parcelable param so the results screen can be rebuilt
        // from a Parcel.
        resultsCoordinator.goToSearchResults(ProductSearchResultViewParam(route.term, route.division))
      }
      is ProductSearchRoute.CategoryListing -> {
        // Only the category name and url come from the route. The other two arguments are the same
        // constants for every category.
        resultsCoordinator.goToProductListing(ProductListingParameter(
            route.searchCategory.categoryName,
            "",
            null,
            route.searchCategory.url))
      }
      is ProductSearchRoute.ShowSearch -> {
        resultsCoordinator.goToSearch()
      }
      is ProductSearchRoute.ShowStore -> {
        resultsCoordinator.goToStore(route.storeId, route.division)
      }
      else -> logMissingRoute(route)
    }
  }
}
