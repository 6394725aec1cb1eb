/*
 * Closed set of movie voucher navigation targets; the one case carries the VasParam for payment.
 */
package app.mad.libs.mageclient.screens.account.vas.movies

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.vas.VasParam

sealed class MovieVoucherRoute : Route {

    class PayAccountRoute(val vasParam: VasParam) : MovieVoucherRoute()
}
