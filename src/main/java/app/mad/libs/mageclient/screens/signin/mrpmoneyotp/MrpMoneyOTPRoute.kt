/*
 * Single route the OTP screen can request, reached once the account is linked.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp

import app.mad.libs.mageclient.framework.navigation.Route

sealed class MrpMoneyOTPRoute : Route {
    object MrpAccountLinked : MrpMoneyOTPRoute()
}
