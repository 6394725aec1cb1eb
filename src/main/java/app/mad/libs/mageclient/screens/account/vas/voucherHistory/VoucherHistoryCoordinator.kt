/*
 * Opens the voucher detail screen for an order number. It wraps the number in a VoucherDetailParam
 * and routes a new VoucherDetailViewController through whichever router is active. routerService
 * is field-injected and must be set before goToVoucherDetail runs.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailParam
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewController

import javax.inject.Inject

class VoucherHistoryCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToVoucherDetail(orderNumber: String) {
        val authenticationParam = VoucherDetailParam(orderNumber)
        // If no router is active, the safe call skips routing and nothing happens.
        routerService.activeRouter()?.routeTo(VoucherDetailViewController(authenticationParam))
    }
}
