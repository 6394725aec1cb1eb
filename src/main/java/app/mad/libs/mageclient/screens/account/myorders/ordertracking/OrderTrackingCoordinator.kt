/*
 * Handles the order tracking screen's navigation: the demo step pushes an
 * AccountRootViewController onto the base router, and back handling is inherited from
 * StackCoordinator.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.AccountRootViewController
import javax.inject.Inject

class OrderTrackingCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    fun gotoDemo() {
        // The ?. call skips routing entirely when baseRouter() returns null.
        routerService.baseRouter()?.routeTo(AccountRootViewController())
    }

}
