/*
 * Maps BagRootRoute values onto the injected BagRootCoordinator, forwarding back navigation and
 * opening a BagDetail route's division detail.
 */
package app.mad.libs.mageclient.screens.bag.summary

import app.mad.libs.mageclient.framework.navigation.StackRouter
import app.mad.libs.mageclient.framework.navigation.logMissingRoute
import javax.inject.Inject

internal class BagRootRouter @Inject constructor() : StackRouter<BagRootRoute> {

    /**
     * Must be injected before goTo or goBack runs, or lateinit access throws.
     */
    @Inject
    protected lateinit var coordinator: BagRootCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: BagRootRoute) {
        when (route) {
            is BagRootRoute.BagDetail -> coordinator.goToBagDetailForDivision(route.division)
            else -> logMissingRoute(route)
        }
    }
}
