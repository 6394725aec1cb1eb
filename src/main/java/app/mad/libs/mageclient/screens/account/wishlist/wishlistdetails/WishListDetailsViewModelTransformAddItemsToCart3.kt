/*
 * Narrows a wishlist's items to those whose id matches a BagItemData id, and returns the wishlist
 * alongside the matched products.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

// (Pair<Wishlist, List<BagItemData>>) -> Pair<Wishlist, List<WishlistProduct>>
internal object WishListDetailsViewModelTransformAddItemsToCart3 :
    (Pair<Wishlist, List<BagItemData>>) -> Pair<Wishlist, List<WishlistProduct>> {
    /**
     * Data ids missing from the wishlist are dropped. Repeated data ids never duplicate products,
     * because the filter walks the wishlist items in their own order.
     */
    override fun invoke(it: Pair<Wishlist, List<BagItemData>>) = it.second.map { data -> data.id }.let { ids ->
        it.first to it.first.items.filter { product -> product.id in ids }
    }
}
