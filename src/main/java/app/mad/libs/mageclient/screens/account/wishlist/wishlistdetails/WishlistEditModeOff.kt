/*
 * Ignores the Wishlist it receives and always returns false, like EditModeOff.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist

object WishlistEditModeOff : (Wishlist) -> Boolean  {
    override operator fun invoke(unit: Wishlist) = false
}
