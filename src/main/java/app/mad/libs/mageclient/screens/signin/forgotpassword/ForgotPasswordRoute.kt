/*
 * Lists the forgot-password destinations; only the success screen exists.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ForgotPasswordRoute : Route {

    object ForgotPasswordSuccessScreen : ForgotPasswordRoute()
}
