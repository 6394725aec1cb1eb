/*
 * Predicate over a wishlist paired with bag item data that passes only when the data list is
 * non-empty. It ignores the Wishlist entirely.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

// (Pair<Wishlist, List<BagItemData>>) -> Boolean
internal object WishListDetailsViewModelTransformAddItemsToCart2 : (Pair<Wishlist, List<BagItemData>>) -> Boolean {
    override fun invoke(it: Pair<Wishlist, List<BagItemData>>) = it.second.isNotEmpty()
}
