/*
 * Opens the bag detail screen for a division by building a BagDetailViewController set to that
 * division and routing it through the base router from the injected RouterService.
 */
package app.mad.libs.mageclient.screens.bag.summary

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import javax.inject.Inject

internal class BagRootCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToBagDetailForDivision(division: Division) {
        val router: ViewBindingRouter? = routerService.baseRouter()
        // If baseRouter() returns null, no screen opens and no error is raised.
        router?.routeTo(BagDetailViewController().withDivision(division))
    }
}
