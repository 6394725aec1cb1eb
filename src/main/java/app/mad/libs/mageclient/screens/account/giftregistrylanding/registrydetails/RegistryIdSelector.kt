/*
 * Picks the id out of a gift registry so it can be passed as a plain function value.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import app.mad.libs.domain.entities.giftregistry.GiftRegistry

internal object RegistryIdSelector : (GiftRegistry) -> String {
  override fun invoke(giftRegistry: GiftRegistry): String {
    return giftRegistry.id
  }

}
