/*
 * Replaces any Boolean, true or false, with the Wishlist captured at construction, so a result
 * flag becomes wishlist data.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist

// (Boolean) -> Wishlist
internal class WishListDetailsViewModelTransformAddItemsToCart46(
    private val wishListDetails: Wishlist
) : (Boolean) -> Wishlist {
    override fun invoke(it: Boolean) = wishListDetails
}
