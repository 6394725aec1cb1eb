/*
 * Applies a quantity change to the item list by giving every row whose product SKU matches the
 * update's item SKU the new quantity.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData
import app.mad.libs.mageclient.screens.bag.detail.data.BagQuantityUpdate

object RegistryDetailsGuestQuantityUpdate :
    (Pair<Pair<RegistryDetailsParameter, BagQuantityUpdate>, List<BagItemData.ForGiftRegistry>>) -> List<BagItemData.ForGiftRegistry> {
    override fun invoke(it: Pair<Pair<RegistryDetailsParameter, BagQuantityUpdate>, List<BagItemData.ForGiftRegistry>>): List<BagItemData.ForGiftRegistry> {
        val update = it.first.second
        return it.second.map { data ->
            if (data.giftRegistryProduct.sku == update.item.sku) {
                // Sets the quantity on the existing row object, so anyone holding the input list
                // sees the change too.
                data.updatedQuantity = update.newQuantity
            }
            data
        }
    }
}
