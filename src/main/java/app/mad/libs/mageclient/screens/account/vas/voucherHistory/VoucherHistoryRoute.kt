/*
 * Routes out of voucher history; the single route carries the order number of the voucher to open.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory

import app.mad.libs.mageclient.framework.navigation.Route

sealed class VoucherHistoryRoute : Route {
    class VoucherDetailRoute(val orderNumber: String) : VoucherHistoryRoute()
}
