/*
 * Lists the destinations leaving the registry event edit screen: the addresses step, which carries
 * the registry parameter, or back to my registries.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter

sealed class RegistryEditRoute: Route {
    class GoToAddresses(val parameter: RegistryDetailsParameter): RegistryEditRoute()
    object GoBackToMyRegistries: RegistryEditRoute()
}
