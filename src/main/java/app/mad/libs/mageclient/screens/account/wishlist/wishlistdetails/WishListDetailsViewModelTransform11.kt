/*
 * Turns each Wishlist into its name string, for streams that only need the name.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist

// (Wishlist) -> String
internal object WishListDetailsViewModelTransform11 : (Wishlist) -> String {
    override fun invoke(it: Wishlist): String = it.name
}
