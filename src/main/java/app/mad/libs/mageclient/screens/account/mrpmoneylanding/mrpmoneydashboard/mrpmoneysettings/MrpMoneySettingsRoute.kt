/*
 * Closed set of navigation targets for the settings screen; its only route signals that unlinking
 * has finished.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings

import app.mad.libs.mageclient.framework.navigation.Route

sealed class MrpMoneySettingsRoute : Route {

    object UnlinkCompletedRoute : MrpMoneySettingsRoute()
}
