/*
 * Sealed route type that the user details router accepts in goTo.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails

import app.mad.libs.mageclient.framework.navigation.Route

sealed class UserDetailsRoute : Route
