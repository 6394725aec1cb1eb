/*
 * Error fallback that returns the Wishlist given at construction, so a failure can be replaced by
 * that wishlist.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist

// (Throwable) -> Wishlist
internal class WishListDetailsViewModelTransformAddItemsToCart42(
    private val wishListDetails: Wishlist
) : (Throwable) -> Wishlist {
    override fun invoke(it: Throwable) = wishListDetails
}
