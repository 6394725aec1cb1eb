/*
 * The fixed set of two welcome-screen destinations that SignInOptionsRouter switches on.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions

import app.mad.libs.mageclient.framework.navigation.Route

sealed class WelcomeRoute : Route {
    object SignIn : WelcomeRoute()
    object SignUp : WelcomeRoute()
}
