/*
 * Widens the cart item list to the general bag item type without changing its contents.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

internal object TransformBagItems : (List<BagItemData.ForCart>) -> List<BagItemData> {
    override fun invoke(items: List<BagItemData.ForCart>) = items
}
