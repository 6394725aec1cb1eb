/*
 * Passes landing routes and back requests to the injected coordinator, which makes the actual
 * screen changes.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class B2bLandingRouter @Inject constructor() : StackRouter<B2bLandingRoute> {

    @Inject
    protected lateinit var coordinator: B2bLandingCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: B2bLandingRoute) {
        // Each route object is matched by equality and handed to its own coordinator method.
        when (route) {
            B2bLandingRoute.ApplicationFormRoute -> coordinator.routeToApplicationForm()
        }
    }
}
