/*
 * Closed set of destinations reachable from the value-added services screen, with one object for
 * each.
 */
package app.mad.libs.mageclient.screens.account.vas

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ValueAddedServiceRoute : Route {
    object ElectricityRoute : ValueAddedServiceRoute()
    object MoviesRoute : ValueAddedServiceRoute()
    object MedicalRoute : ValueAddedServiceRoute()
}
