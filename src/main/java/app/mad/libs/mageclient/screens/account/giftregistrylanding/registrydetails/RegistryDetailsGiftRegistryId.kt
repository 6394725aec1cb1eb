/*
 * Maps a gift registry to its id, ignoring every other field.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.domain.entities.giftregistry.GiftRegistry

object RegistryDetailsGiftRegistryId : (GiftRegistry) -> String {
    override fun invoke(it: GiftRegistry): String = it.id
}
