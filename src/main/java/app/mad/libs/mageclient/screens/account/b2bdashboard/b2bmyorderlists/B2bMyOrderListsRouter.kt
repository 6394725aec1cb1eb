/*
 * Turns order-list routes into coordinator calls: a selected-list route hands its id to the
 * coordinator, which opens the details screen, and going back is delegated unchanged.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class B2bMyOrderListsRouter @Inject constructor() : StackRouter<B2bMyOrderListsRoute> {

    @Inject
    protected lateinit var coordinator: B2bMyOrderListsCoordinator

    override fun goBack() = coordinator.goBack()

    override fun goTo(route: B2bMyOrderListsRoute) {
        when (route) {
            is B2bMyOrderListsRoute.SelectedListRoute -> coordinator.routeToSelectedOrderList(
                    route.listId)
        }
    }
}
