/*
 * Error fallback that ignores the Throwable and returns the Wishlist captured at construction.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist

// (Throwable) -> Wishlist
internal class WishListDetailsViewModelTransform61(private val oldItems: Wishlist) : (Throwable) -> Wishlist {
    override fun invoke(it: Throwable) = oldItems
}
