/*
 * Lists the two destinations reachable from wish list details: a product page with its parameter,
 * and the bag.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter

sealed class WishListDetailsRoute : Route {

    class Product(val productDetailParameter: ProductDetailParameter) : WishListDetailsRoute()

    object Cart : WishListDetailsRoute()
}
