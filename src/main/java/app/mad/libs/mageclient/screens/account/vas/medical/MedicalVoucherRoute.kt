/*
 * Declares the one destination in the medical voucher flow, carrying the VasParam for payment.
 */
package app.mad.libs.mageclient.screens.account.vas.medical

import app.mad.libs.mageclient.framework.navigation.Route
import app.mad.libs.mageclient.screens.account.vas.VasParam

sealed class MedicalVoucherRoute : Route {
    class PayAccountRoute(val vasParam: VasParam) : MedicalVoucherRoute()
}
