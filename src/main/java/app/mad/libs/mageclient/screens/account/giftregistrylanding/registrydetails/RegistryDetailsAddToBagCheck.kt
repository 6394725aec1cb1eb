/*
 * Returns true when at least one selected registry item has a positive quantity. The quantity is
 * the edited value if set, else the requested value, else zero.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

object RegistryDetailsAddToBagCheck : (Pair<Boolean, List<BagItemData.ForGiftRegistry>>) -> Boolean {
    override fun invoke(it: Pair<Boolean, List<BagItemData.ForGiftRegistry>>): Boolean =
        it.second.any { data ->
            data.isSelected && (data.updatedQuantity ?: data.quantityRequested ?: 0) > 0
        }
}
