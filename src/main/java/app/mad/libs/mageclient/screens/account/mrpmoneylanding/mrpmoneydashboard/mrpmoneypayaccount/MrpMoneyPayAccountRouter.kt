/*
 * Maps pay-account routes onto the injected coordinator. goBack delegates straight to it, and goTo
 * sends PayAccountRoute to goToPayAccount.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MrpMoneyPayAccountRouter @Inject constructor() : StackRouter<MrpMoneyPayAccountRoute> {

    @Inject
    protected lateinit var coordinator: MrpMoneyPayAccountCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    /**
     * The when is exhaustive over the sealed route, so any new case needs a branch here.
     */
    override fun goTo(route: MrpMoneyPayAccountRoute) {
        when (route) {
            is MrpMoneyPayAccountRoute.PayAccountRoute -> coordinator.goToPayAccount()
        }
    }
}
