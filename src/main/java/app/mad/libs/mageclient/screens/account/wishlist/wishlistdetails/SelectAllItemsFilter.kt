/*
 * Sets every item's isSelected to the pair's Boolean, changing the items in place, then returns
 * those now selected: all items for true, an empty list for false.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object SelectAllItemsFilter : (Pair<Boolean, List<BagItemData>>) -> List<BagItemData> {
    override operator fun invoke(it: Pair<Boolean, List<BagItemData>>) =
            (it.second.map { bagItemData -> bagItemData.isSelected = it.first; bagItemData }.filter { bagItemData -> bagItemData.isSelected })
}
