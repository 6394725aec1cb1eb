/*
 * Lists the three places the address step can go to. The router matches on them and passes on the
 * details parameter or the terms page url that a route carries.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter

sealed class CreateGiftRegistryAddressRoute : Route {
    data class CreatedRegistryDetails(val parameter: RegistryDetailsParameter) : CreateGiftRegistryAddressRoute()
    object AddAddressRoute : CreateGiftRegistryAddressRoute()
    class TermsAndConditionsRoute(val url: String) : CreateGiftRegistryAddressRoute()
}
