/*
 * Names the two destinations that PaymentOTPRouter can navigate to.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp

import app.mad.libs.mageclient.framework.navigation.Route

sealed class PaymentOTPRoute : Route {
    object RootRoute : PaymentOTPRoute()
    object PayWithMRPMoney : PaymentOTPRoute()
}
