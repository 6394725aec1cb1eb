/*
 * Defines the routes this flow accepts. The only one carries the four registry strings on to the
 * address step.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry

import app.mad.libs.mageclient.framework.navigation.Route

sealed class CreateGiftRegistryRoute : Route {
    data class CreateRegistryAddress(val registryType: String, val registryName: String, val registryDate: String, val registryMessage: String) : CreateGiftRegistryRoute()
}
