/*
 * Names the screen's single navigation target, which the router handles as a pop to the stack
 * root.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails

import app.mad.libs.mageclient.framework.navigation.Route

sealed class MrpMoneyApplyCreditDetailsRoute : Route {
    object PopToRoot : MrpMoneyApplyCreditDetailsRoute()
}
