/*
 * Performs the screen transitions for wish list details and is called by WishListDetailsRouter for
 * each route it receives.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController

import javax.inject.Inject

class WishListDetailsCoordinator
@Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    // Pushes onto the currently active router, and does nothing if activeRouter returns null.
    fun goToProduct(productDetailParameter: ProductDetailParameter) {
        routerService.activeRouter()?.routeTo(ProductDetailViewController(productDetailParameter))
    }

    // Uses the base router rather than the active one used for products, and a null base router
    // skips the call.
    fun goToCart() {
        routerService.baseRouter()?.routeTo(BagDetailViewController())
    }
}
