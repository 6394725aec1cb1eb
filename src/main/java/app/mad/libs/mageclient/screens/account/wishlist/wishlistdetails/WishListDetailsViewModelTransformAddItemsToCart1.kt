/*
 * Keeps only the BagItemData entries marked isSelected, in their order. An empty or all-unselected
 * list gives an empty list.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

// (List<BagItemData>) -> List<BagItemData>
internal object WishListDetailsViewModelTransformAddItemsToCart1 : (List<BagItemData>) -> List<BagItemData> {
    override fun invoke(it: List<BagItemData>) = it.filter { item -> item.isSelected }
}
