/*
 * A closed set of sign-in destinations. ForgotPassword is the only route that carries data, so it
 * is a class, while the others are singleton objects.
 */
package app.mad.libs.mageclient.screens.signin.signin

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordParameter

sealed class SignInRoute : Route {
    class ForgotPassword(val param: ForgotPasswordParameter) : SignInRoute()
    object RegisterAccount : SignInRoute()
    object GoBackPastOptions : SignInRoute()
    object GoBackToOptions : SignInRoute()
    object LinkAccount : SignInRoute()
    object GiftVoucherGoBackPastOptions : SignInRoute()

}
