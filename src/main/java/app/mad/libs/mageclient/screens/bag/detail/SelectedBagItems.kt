/*
 * Keeps only the items whose isSelected flag is set, in their original order; gives an empty list
 * when none are selected.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object SelectedBagItems : (List<BagItemData.ForCart>) -> List<BagItemData.ForCart> {
    override fun invoke(bagItems: List<BagItemData.ForCart>): List<BagItemData.ForCart> {
        return bagItems.filter { it.isSelected }
    }
}
