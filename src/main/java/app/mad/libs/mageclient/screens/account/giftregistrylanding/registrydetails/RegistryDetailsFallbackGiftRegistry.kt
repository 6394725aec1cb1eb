/*
 * Prefers the gift registry already held in the view model's parameter. It uses the incoming
 * registry only when that one is null.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.domain.entities.giftregistry.GiftRegistry

class RegistryDetailsFallbackGiftRegistry(
    private val model: RegistryDetailsViewModel
) : (GiftRegistry) -> GiftRegistry {
    override fun invoke(it: GiftRegistry): GiftRegistry {
        return model.parameter.giftRegistry ?: it
    }
}
