/*
 * Declares the only destination this flow's router accepts, the details screen.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview

import app.mad.libs.mageclient.framework.navigation.Route

sealed class MrpMoneyApplyCreditRoute : Route {
    object DetailsRoute : MrpMoneyApplyCreditRoute()
}
