/*
 * On any error, clears updatedQuantity in place on each item it was built with and returns those
 * items. Quantity checks then fall back to the requested quantity.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

class RegistryDetailsResetQuantities(
    private val oldItems: List<BagItemData.ForGiftRegistry>
) : (Throwable) -> List<BagItemData.ForGiftRegistry> {
    override fun invoke(it: Throwable): List<BagItemData.ForGiftRegistry> =
        oldItems.map { data ->
            data.apply { updatedQuantity = null }
        }
}
