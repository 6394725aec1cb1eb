/*
 * Turns scanner routes into coordinator calls, and goBack is passed on unchanged. The when covers
 * a sealed route type, so a new ScanToPayRoute case will not compile until it is handled here.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ScanToPayRouter @Inject constructor(): StackRouter<ScanToPayRoute> {
    /**
     * Calling goTo or goBack before injection fills this throws.
     */
    @Inject protected lateinit var coordinator: ScanToPayCoordinator

    override fun goBack() = coordinator.goBack()

    override fun goTo(route: ScanToPayRoute) {
        when (route) {
            is ScanToPayRoute.CompletionScreen -> coordinator.goToCompletionScreen()
            is ScanToPayRoute.SignInToFetchAccount -> coordinator.routeToSignInToProvideLogin()
            is ScanToPayRoute.Payment -> coordinator.goToPaymentScreen(route.payment)
        }
    }
}
