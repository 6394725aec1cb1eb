/*
 * Keeps only the selected cart items, in their original order, as the set to delete.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object TransformDeleteFilter : (List<BagItemData.ForCart>) -> List<BagItemData.ForCart> {
    override fun invoke(bagItems: List<BagItemData.ForCart>): List<BagItemData.ForCart> {
        return bagItems.filter { it.isSelected }
    }
}
