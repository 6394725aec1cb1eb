/*
 * Turns medical voucher routes into coordinator calls, delegating both back navigation and the
 * payment route to the injected coordinator.
 */
package app.mad.libs.mageclient.screens.account.vas.medical

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MedicalVoucherRouter @Inject constructor() : StackRouter<MedicalVoucherRoute> {

    @Inject protected lateinit var coordinator: MedicalVoucherCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: MedicalVoucherRoute) {
        // This when covers the sealed route type exhaustively, so adding a route forces a branch
        // here.
        when (route) {
            is MedicalVoucherRoute.PayAccountRoute -> coordinator.goToPayAccount(route.vasParam)
        }
    }
}
