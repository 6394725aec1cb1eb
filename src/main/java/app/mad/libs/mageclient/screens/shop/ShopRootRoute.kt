/*
 * Lists every shop-root destination as a sealed class, so ShopRootRouter's when over it must
 * handle each case.
 */
package app.mad.libs.mageclient.screens.shop

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.shared.feed.widgets.BannerWidget

sealed class ShopRootRoute : Route {
  data class CategorySelected(
    val categoryId: String,
    val categoryName: String,
    val parentCategoryId: String?,
    val division: Division
  ) : ShopRootRoute()

  data class CategoryListingSelected(
    val categoryId: String,
    val categoryName: String,
    val image: BannerWidget.BannerConfig?,
    val division: Division
  ) : ShopRootRoute()

  object SearchSelected : ShopRootRoute()

  object VisualSearchSelected : ShopRootRoute()

  /**
   * A plain class rather than a data class, so two instances compare by identity, not by title and
   * url.
   */
  class HelpSelected(val title: String, val url: String) : ShopRootRoute()
}
