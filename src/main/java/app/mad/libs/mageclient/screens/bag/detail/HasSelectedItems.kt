/*
 * Returns true when the given cart item list is non-empty; the isSelected flags are not checked.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object HasSelectedItems : (List<BagItemData.ForCart>) -> Boolean {
    override fun invoke(bagItems: List<BagItemData.ForCart>): Boolean {
        return bagItems.isNotEmpty()
    }
}
