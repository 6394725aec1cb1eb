/*
 * Navigation routes for the summary screen. The only case, GoToDemo, carries the registry details
 * parameter through to the coordinator.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter

sealed class RegistrySummaryRoute : Route {
    class GoToDemo(val parameter: RegistryDetailsParameter): RegistrySummaryRoute()
}
