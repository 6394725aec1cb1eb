/*
 * Maps each MyOrdersRoute to a call on the injected MyOrdersCoordinator, which must be injected
 * before goTo or goBack runs.
 */
package app.mad.libs.mageclient.screens.account.myorders

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class MyOrdersRouter @Inject constructor() : StackRouter<MyOrdersRoute> {

    @Inject protected lateinit var coordinator: MyOrdersCoordinator

    override fun goBack() = coordinator.goBack()

    override fun goTo(route: MyOrdersRoute) {
        // This covers every subclass of the sealed route, so adding a route forces a new branch.
        when (route) {
            is MyOrdersRoute.OrderDetailsRoute -> coordinator.routeToStoreLocator(route.order)
        }

    }
}
