/*
 * A closed set of destinations the selection screen can request, one singleton per registry
 * division.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry

import app.mad.libs.mageclient.framework.navigation.Route

sealed class SelectGiftRegistryRoute: Route {
    object ApparelRoute: SelectGiftRegistryRoute()
    object HomeRoute: SelectGiftRegistryRoute()
}
