/*
 * Turns a gift registry into bag item rows by passing it to the view model's asBagItemData. The
 * conversion itself stays in the model.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.mageclient.screens.bag.detail.data.BagItemData

class RegistryDetailsBagItemsFromGiftRegistry(
    private val model: RegistryDetailsViewModel
) : (GiftRegistry) -> List<BagItemData.ForGiftRegistry> {
    override fun invoke(it: GiftRegistry): List<BagItemData.ForGiftRegistry> =
        model.asBagItemData(it)
}
