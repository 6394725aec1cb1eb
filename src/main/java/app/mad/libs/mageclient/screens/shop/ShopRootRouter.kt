/*
 * Routes shop-root requests to their destinations. goTo maps each ShopRootRoute case onto the
 * matching ShopRootCoordinator method and passes its fields in order. goBack uses the same
 * coordinator. Content routes go to a separate ContentCoordinator.
 */
package app.mad.libs.mageclient.screens.shop

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator
import app.mad.libs.mageclient.shared.content.routing.ContentRoute
import app.mad.libs.mageclient.shared.content.routing.ContentRouter
import javax.inject.Inject

class ShopRootRouter @Inject constructor() : StackRouter<ShopRootRoute>, ContentRouter {

  /**
   * Both coordinators are field-injected, so the router must be built by the injector before goTo,
   * goBack or routeToContent is called.
   */
  @Inject protected lateinit var coordinator: ShopRootCoordinator
  @Inject protected lateinit var contentCoordinator: ContentCoordinator

  override fun goBack() = coordinator.goBack()
  override fun routeToContent(contentRoute: ContentRoute) = contentCoordinator.routeToContentRoute(contentRoute)

  override fun goTo(route: ShopRootRoute) {
    when (route) {
      is ShopRootRoute.CategorySelected -> coordinator.routeToCategory(
        route.division,
        route.categoryId,
        route.categoryName,
        route.parentCategoryId
      )
      is ShopRootRoute.CategoryListingSelected -> coordinator.routeToCategoryListing(
        route.division,
        route.categoryId,
        route.categoryName,
        route.image
      )
      is ShopRootRoute.VisualSearchSelected -> coordinator.routeToVisualSearch()
      // No type check is needed here: SearchSelected is a singleton object, so matching it by
      // equality gives the same result as an is check.
      ShopRootRoute.SearchSelected -> coordinator.routeToSearch()
      is ShopRootRoute.HelpSelected -> coordinator.gotoWebView(route.title, route.url)
    }
  }
}
