/*
 * Destinations reachable from the dashboard, each a stateless object that MrpMoneyDashBoardRouter
 * maps to one coordinator method.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import app.mad.libs.mageclient.framework.navigation.Route

sealed class MrpMoneyDashBoardRoute : Route {
    object SettingsRoute : MrpMoneyDashBoardRoute()
    object PayAccountRoute : MrpMoneyDashBoardRoute()
    object SelectPayMethodRoute: MrpMoneyDashBoardRoute()
    object CreditIncreaseRoute: MrpMoneyDashBoardRoute()
}
