/*
 * Sealed set of pay-account destinations, holding only PayAccountRoute, so router branches stay
 * exhaustive.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount

import app.mad.libs.mageclient.framework.navigation.Route

sealed class MrpMoneyPayAccountRoute : Route {
    object PayAccountRoute : MrpMoneyPayAccountRoute()
}
