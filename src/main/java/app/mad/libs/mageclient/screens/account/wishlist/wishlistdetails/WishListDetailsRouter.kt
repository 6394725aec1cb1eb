/*
 * Turns WishListDetailsRoute values into coordinator calls. This keeps the screen's navigation
 * requests apart from how the transitions are carried out.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class WishListDetailsRouter
@Inject constructor() : StackRouter<WishListDetailsRoute> {

    @Inject protected lateinit var coordinator: WishListDetailsCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: WishListDetailsRoute) {
        // Each route subtype maps to exactly one coordinator method.
        when (route) {
            is WishListDetailsRoute.Product -> coordinator.goToProduct(route.productDetailParameter)
            is WishListDetailsRoute.Cart -> coordinator.goToCart()
        }
    }
}
