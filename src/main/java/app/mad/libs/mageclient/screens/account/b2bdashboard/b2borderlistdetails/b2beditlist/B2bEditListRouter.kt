/*
 * Turns edit-list routes into coordinator calls. Back navigation is passed straight through, and a
 * deleted list unwinds to the order lists, the dashboard or the Account tab.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class B2bEditListRouter @Inject constructor() : StackRouter<B2bEditListRoute> {

    @Inject
    protected lateinit var coordinator: B2bEditListCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: B2bEditListRoute) {
        when (route) {
            is B2bEditListRoute.RouteDeleted -> coordinator.goBackToOrdderListOrProfile()
        }
    }
}
