/*
 * Handles wish-list navigation by building a details screen for the chosen division and routing to
 * it through the base router. routerService is injected and must be set before routing.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsParam
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController

import javax.inject.Inject

class WishListCoordinator @Inject constructor() : StackCoordinator() {

  @Inject
  override lateinit var routerService: RouterService

  fun routeToWishListDetails(division: Division) {
    // If baseRouter() returns null, the safe call skips the route, so nothing happens.
    routerService.baseRouter()?.routeTo(WishListDetailsViewController(WishListDetailsParam()).withDivision(division))
  }
}
