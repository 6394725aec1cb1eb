/*
 * Marks each original item as selected exactly when an item with the same id is in the selected
 * list, then returns the changed originals in their order.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object SelectedItemsUpdate : (Pair<List<BagItemData>, List<BagItemData>>) -> List<BagItemData>  {
    override operator fun invoke(selectedAndOriginalItems: Pair<List<BagItemData>, List<BagItemData>>): List<BagItemData> {
        val selectedItemIds = selectedAndOriginalItems.first.associateBy({it.id}, {it})
        // Only the presence of an id matters; for example, selected ids {a} with originals a and b
        // leaves a selected and b unselected.
        return selectedAndOriginalItems.second.map { bagItem -> bagItem.isSelected = selectedItemIds.containsKey(bagItem.id); bagItem }.toList()
    }
}
