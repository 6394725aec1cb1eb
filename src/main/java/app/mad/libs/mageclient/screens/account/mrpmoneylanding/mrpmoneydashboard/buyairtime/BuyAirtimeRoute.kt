/*
 * Lists the navigation targets the buy-airtime screen can request; OtpRoute carries the param that
 * the OTP screen is built from.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPParam

sealed class BuyAirtimeRoute : Route {
    class OtpRoute(val param: BuyAirtimeOTPParam) : BuyAirtimeRoute()
}
