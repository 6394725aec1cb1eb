/*
 * Sealed route type that the settings router accepts in goTo.
 */
package app.mad.libs.mageclient.screens.account.settings

import app.mad.libs.mageclient.framework.navigation.Route

sealed class SettingsRoute : Route
