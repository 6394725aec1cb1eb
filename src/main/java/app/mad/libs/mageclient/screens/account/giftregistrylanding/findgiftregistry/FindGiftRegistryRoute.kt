/*
 * Closed set of destinations that the find-registry screen can ask FindGiftRegistryRouter to
 * navigate to.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter

sealed class FindGiftRegistryRoute : Route {
    class RegistryDetailsGuestRoute(val parameter: RegistryDetailsParameter) : FindGiftRegistryRoute()
}
