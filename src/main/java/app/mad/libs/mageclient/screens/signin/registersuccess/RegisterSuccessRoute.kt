/*
 * Closed set of destinations reachable from the registration-success screen, each handled by one
 * router branch.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess

import app.mad.libs.mageclient.framework.navigation.Route

sealed class RegisterSuccessRoute : Route {
    object Complete : RegisterSuccessRoute()
    object SignIn : RegisterSuccessRoute()
    object Register : RegisterSuccessRoute()
}
