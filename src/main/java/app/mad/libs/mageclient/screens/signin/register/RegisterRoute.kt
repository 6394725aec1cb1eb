/*
 * Lists the places a register screen can ask to go, two of them carrying the values the
 * coordinator needs.
 */
package app.mad.libs.mageclient.screens.signin.register

import app.mad.libs.mageclient.framework.navigation.Route

sealed class RegisterRoute : Route {
    class VerifyEmail(val emailAddress: String) : RegisterRoute()
    class WebViewRoute(val url: String, val label: String) : RegisterRoute()
    object HaveAccount : RegisterRoute()
    object SuccessfullyRegistered : RegisterRoute()
}
