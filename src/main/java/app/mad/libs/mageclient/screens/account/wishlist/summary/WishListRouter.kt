/*
 * Turns wish-list routes into coordinator calls. Both going back and opening details are handed to
 * the injected coordinator, which must be set first.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class WishListRouter @Inject constructor() : StackRouter<WishListRoute> {

  @Inject protected lateinit var coordinator: WishListCoordinator

  override fun goBack() {
    coordinator.goBack()
  }

  override fun goTo(route: WishListRoute) {
    // WishlistDetail is the only route subclass, so this one branch covers them all.
    when (route) {
      is WishListRoute.WishlistDetail -> coordinator.routeToWishListDetails(route.division)
    }
  }
}
