/*
 * Handles voucher history navigation by delegating to the injected coordinator. The detail route
 * hands its order number to goToVoucherDetail, and goBack is forwarded unchanged.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class VoucherHistoryRouter @Inject constructor() : StackRouter<VoucherHistoryRoute> {
    @Inject
    protected lateinit var coordinator: VoucherHistoryCoordinator

    override fun goTo(route: VoucherHistoryRoute) {
        when(route) {
            is VoucherHistoryRoute.VoucherDetailRoute -> coordinator.goToVoucherDetail(route.orderNumber)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
