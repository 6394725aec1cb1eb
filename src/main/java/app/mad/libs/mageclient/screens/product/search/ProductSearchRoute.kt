/*
 * Lists every screen that product search can navigate to. Each case carries the data that screen
 * needs, and ProductSearchRouter picks the screen by matching on the case.
 */
package app.mad.libs.mageclient.screens.product.search

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.search.SearchCategory
import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class ProductSearchRoute : Route {
  data class ShowProduct(
      val productDetailParameter: ProductDetailParameter,
      val division: Division
  ) : ProductSearchRoute()

  /**
   * Routes that carry no data are objects, so a single instance serves every navigation.
   */
  object VisualSearch : ProductSearchRoute()

  data class SearchResults(
      val term: String,
      val division: Division
  ) : ProductSearchRoute()

  /**
   * The router builds the listing parameter from only the category's name and url.
   */
  data class CategoryListing(
      val searchCategory: SearchCategory,
      val division: Division
  ) : ProductSearchRoute()

  object ShowSearch : ProductSearchRoute()

  data class ShowStore(val storeId: String, val division: Division) : ProductSearchRoute()
}
