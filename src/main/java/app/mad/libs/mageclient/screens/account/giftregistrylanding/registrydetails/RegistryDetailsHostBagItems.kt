/*
 * Turns a gift registry into bag item rows through the view model's asBagItemData, the same call
 * RegistryDetailsBagItemsFromGiftRegistry makes.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

class RegistryDetailsHostBagItems(
    private val model: RegistryDetailsViewModel
) : (GiftRegistry) -> List<BagItemData.ForGiftRegistry> {
    override fun invoke(it: GiftRegistry): List<BagItemData.ForGiftRegistry> =
        model.asBagItemData(it)
}
