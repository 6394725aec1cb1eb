/*
 * Defines the closed set of destinations reachable from the registry list; one opens a registry's
 * details for a guest, carrying its parameter.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter

sealed class ListRegistriesRoute : Route {
    class RegistryDetailsGuestRoute(val parameter: RegistryDetailsParameter) : ListRegistriesRoute()
}
