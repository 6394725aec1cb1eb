/*
 * The only target the OTP screen can request is a return to the root of the stack.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp

import app.mad.libs.mageclient.framework.navigation.Route

sealed class BuyAirtimeOTPRoute : Route {
    object RootRoute : BuyAirtimeOTPRoute()
}
