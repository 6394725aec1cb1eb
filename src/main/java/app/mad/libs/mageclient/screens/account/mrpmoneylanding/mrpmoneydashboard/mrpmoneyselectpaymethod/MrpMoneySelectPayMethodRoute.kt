/*
 * Sealed set of places the payment-method screen can navigate to, used by its router.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod

import app.mad.libs.mageclient.framework.navigation.Route

sealed class MrpMoneySelectPayMethodRoute : Route {
    object PayAccountRoute : MrpMoneySelectPayMethodRoute()
}
