/*
 * Applies a bag quantity change to a wishlist's items and pairs the resulting list with the
 * wishlist as it was passed in.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate

// (Pair<BagQuantityUpdate, Wishlist>) -> Pair<List<WishlistProduct>, Wishlist>
internal object WishListDetailsViewModelTransform5 :
    (Pair<BagQuantityUpdate, Wishlist>) -> Pair<List<WishlistProduct>, Wishlist> {
    override fun invoke(it: Pair<BagQuantityUpdate, Wishlist>) = it.let { (update, wishlist) ->
        wishlist.items.map { item ->
            if (item.id == update.item.id && item.qty != update.newQuantity) {
                item.copy(qty = update.newQuantity)
            } else {
                item
            }
        } to wishlist
    }
}
