/*
 * Turns a checkbox update into its cart item paired with the new checked state, or null when the
 * updated item is not a ForCart.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagCheckboxUpdate
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object CheckboxUpdateToCartPair : (BagCheckboxUpdate) -> Pair<BagItemData.ForCart, Boolean>? {
    override fun invoke(update: BagCheckboxUpdate): Pair<BagItemData.ForCart, Boolean>? {
        return (update.item as? BagItemData.ForCart)?.let { Pair(it, update.newState) }
    }
}
