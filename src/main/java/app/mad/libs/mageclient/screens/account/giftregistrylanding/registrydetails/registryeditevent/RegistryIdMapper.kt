/*
 * Maps a loaded registry to its id, which the edit screen outputs as the share code.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

import app.mad.libs.domain.entities.giftregistry.GiftRegistry

internal object RegistryIdMapper : (GiftRegistry) -> String {
    override fun invoke(it: GiftRegistry): String {
        return it.id
    }
}
