/*
 * Tests a list of BagItemData for emptiness, giving true only when it holds no entries.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

// (List<BagItemData>) -> Boolean
internal object WishListDetailsViewModelTransform8 : (List<BagItemData>) -> Boolean {
    override fun invoke(it: List<BagItemData>) = it.isEmpty()
}
