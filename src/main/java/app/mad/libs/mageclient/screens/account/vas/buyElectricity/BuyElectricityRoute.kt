/*
 * Sealed set of electricity-screen destinations; its one case leads to payment, carrying a
 * VasParam.
 */
package app.mad.libs.mageclient.screens.account.vas.buyElectricity

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.vas.VasParam

sealed class BuyElectricityRoute : Route {
    class PayAccountRoute(val param: VasParam) : BuyElectricityRoute()
}
