/*
 * Maps transaction routes to coordinator calls. Done and Retry act the same, both popping the base
 * router to its root, while LinkMRPMoney and ScanToPayOTP push screens onto the active router.
 * goBack is passed on unchanged, and the exhaustive when makes any new route fail to compile until
 * it is handled here.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ScanToPayTransactionRouter @Inject constructor() : StackRouter<ScanToPayTransactionRoute> {

    @Inject
    protected lateinit var coordinator: ScanToPayTransactionCoordinator

    override fun goBack() = coordinator.goBack()

    override fun goTo(route: ScanToPayTransactionRoute) {
        when (route) {
            is ScanToPayTransactionRoute.Done -> coordinator.backToScanner()
            is ScanToPayTransactionRoute.LinkMRPMoney -> coordinator.goToLinkMRPMoney()
            is ScanToPayTransactionRoute.ScanToPayOTP -> coordinator.goToOTP()
            is ScanToPayTransactionRoute.Retry -> coordinator.backToScanner()
        }
    }
}
