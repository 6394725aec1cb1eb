/*
 * Returns true when no selected item has a positive quantity, which is the exact opposite of the
 * add-to-bag check. An empty list gives true, and the Unit half is ignored.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object RegistryDetailsAddToBagNoItemsCheck : (Pair<Unit, List<BagItemData.ForGiftRegistry>>) -> Boolean {
    override fun invoke(it: Pair<Unit, List<BagItemData.ForGiftRegistry>>): Boolean =
        !it.second.any { data ->
            data.isSelected && (data.updatedQuantity ?: data.quantityRequested ?: 0) > 0
        }
}
