/*
 * Names the one destination from the registry addresses step: the add-address screen.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses

import app.mad.libs.mageclient.framework.navigation.Route

sealed class RegistryEditAddressesRoute: Route {
    object AddAddressRoute: RegistryEditAddressesRoute()
}
