/*
 * Returns the wishlist's shareCode string unchanged, for example to use as the code in
 * ShareUrlBuilder's pair.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist

object WishlistShareCode : (Wishlist) -> String {
    override operator fun invoke(wishlist: Wishlist) = wishlist.shareCode
}
