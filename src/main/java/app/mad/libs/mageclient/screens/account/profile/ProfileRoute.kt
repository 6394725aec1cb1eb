/*
 * Lists the four profile destinations as a closed set of singleton objects that ProfileRouter
 * dispatches on.
 */
package app.mad.libs.mageclient.screens.account.profile

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ProfileRoute: Route {
    object UserDetailsRoute: ProfileRoute()
    object AddressBook: ProfileRoute()
    object ChangePassword: ProfileRoute()
    object PaymentOptions: ProfileRoute()
}
