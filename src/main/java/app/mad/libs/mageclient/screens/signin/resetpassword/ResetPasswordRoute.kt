/*
 * Declares the only reset-password destination, RootScreen, which routers switch on.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ResetPasswordRoute : Route {
    object RootScreen : ResetPasswordRoute()
}
