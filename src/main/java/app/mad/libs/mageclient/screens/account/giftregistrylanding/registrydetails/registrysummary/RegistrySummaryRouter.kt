/*
 * Turns summary screen routes into calls on the injected coordinator. Back navigation is passed
 * straight through, and each route is matched by type in a when over the sealed route class.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class RegistrySummaryRouter @Inject constructor() : StackRouter<RegistrySummaryRoute> {

    @Inject
    protected lateinit var coordinator: RegistrySummaryCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: RegistrySummaryRoute) {
        when (route) {
            is RegistrySummaryRoute.GoToDemo -> coordinator.gotoDemo(route.parameter)
        }
    }
}
