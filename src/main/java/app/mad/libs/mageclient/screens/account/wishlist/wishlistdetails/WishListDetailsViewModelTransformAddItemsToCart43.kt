/*
 * Publishes the number of captured products to the view model's wishListItemsMoved subject. The
 * incoming Wishlist is ignored.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct

// (Wishlist) -> Unit
internal class WishListDetailsViewModelTransformAddItemsToCart43(
    private val viewModel: WishListDetailsViewModel,
    private val items: List<WishlistProduct>
) : (Wishlist) -> Unit {
    override fun invoke(it: Wishlist) {
        viewModel.wishListItemsMoved.onNext(items.size)
    }
}
