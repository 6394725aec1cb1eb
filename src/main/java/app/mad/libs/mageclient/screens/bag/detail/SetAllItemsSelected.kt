/*
 * Sets every item's isSelected to the given checked flag, changing the items themselves, and
 * returns them in a new list in the same order.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object SetAllItemsSelected : (Pair<Boolean, List<BagItemData.ForCart>>) -> List<BagItemData.ForCart> {
    override fun invoke(it: Pair<Boolean, List<BagItemData.ForCart>>): List<BagItemData.ForCart> {
        val (checked, bagItems) = it
        return bagItems.map { bagItem ->
            bagItem.isSelected = checked
            bagItem
        }
    }
}
