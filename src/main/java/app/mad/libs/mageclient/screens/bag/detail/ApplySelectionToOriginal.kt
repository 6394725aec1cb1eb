/*
 * Copies the selection in the first list onto the original cart items by matching id. The original
 * items are changed in place and returned in a new list.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object ApplySelectionToOriginal : (Pair<List<BagItemData>, List<BagItemData.ForCart>>) -> List<BagItemData.ForCart> {
    override fun invoke(selectedAndOriginalItems: Pair<List<BagItemData>, List<BagItemData.ForCart>>): List<BagItemData.ForCart> {
        val selected = selectedAndOriginalItems.first.associateBy { item -> item.id }
        val original = selectedAndOriginalItems.second

        for (bagItem in original) {
            // An item whose id is absent from the selection is cleared, not left as it was.
            bagItem.isSelected = selected.containsKey(bagItem.id)
        }
        return original.toList()
    }
}
