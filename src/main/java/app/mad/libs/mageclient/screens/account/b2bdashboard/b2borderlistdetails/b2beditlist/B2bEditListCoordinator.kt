/*
 * Unwinds navigation after an order list is deleted from the edit screen. It searches the active
 * router's backstack first for the order-lists screen, then for the B2B dashboard, and cuts the
 * stack so that the found screen is on top. If neither screen is found, or there is no active
 * router, it switches to the Account tab instead.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewController
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewController
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot

import javax.inject.Inject

class B2bEditListCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    /**
     * Example: a backstack of [dashboard, order lists, list details, edit list] gives idx 1, and
     * slice(0..idx) keeps [dashboard, order lists], dropping every screen above the order lists.
     */
    fun goBackToOrdderListOrProfile() {
        val activeRouter = routerService.activeRouter()
        // Set only after setBackstack runs, so the later fallbacks are skipped once the stack has
        // been cut.
        var reRouted = false

        activeRouter?.let { router ->
            val orderListTransaction = router.getBackstack().firstOrNull { it.controller().javaClass == B2bMyOrderListsViewController::class.java }
            if (orderListTransaction != null) {
                val idx = router.getBackstack().indexOfFirst { it.routerTransaction.controller.javaClass == B2bMyOrderListsViewController::class.java }
                router.setBackstack(
                        router.getBackstack().slice(0..idx),
                        null
                )
                reRouted = true
            }
        }

        // The dashboard search runs only when the order-lists screen was absent or no router was
        // active.
        if (!reRouted) {
            val activeRouter = routerService.activeRouter()
            activeRouter?.let { router ->
                val profileTransaction = router.getBackstack().firstOrNull { it.controller().javaClass == B2bDashboardViewController::class.java }
                if (profileTransaction != null) {
                    val idx = router.getBackstack().indexOfFirst { it.routerTransaction.controller.javaClass == B2bDashboardViewController::class.java }
                    router.setBackstack(
                            router.getBackstack().slice(0..idx),
                            null
                    )
                    reRouted = true
                }
            }

            if (!reRouted) {
                // Last resort when neither screen is in the stack or there is no active router.
                routerService.reRouteToTab(TabViewControllerRoot.Account)
            }
        }
    }
}
