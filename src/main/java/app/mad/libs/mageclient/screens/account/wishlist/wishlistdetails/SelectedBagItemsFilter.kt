/*
 * Returns only the items whose isSelected flag is set, in their original order, without changing
 * them.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object SelectedBagItemsFilter : (List<BagItemData>) -> List<BagItemData>  {
    override operator fun invoke(it: List<BagItemData>) = it.filter { bagItemData -> bagItemData.isSelected }
}
