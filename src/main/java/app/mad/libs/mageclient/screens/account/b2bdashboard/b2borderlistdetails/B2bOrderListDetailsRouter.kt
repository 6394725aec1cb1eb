/*
 * Sends each B2bOrderListDetailsRoute to the matching B2bOrderListDetailsCoordinator method, so
 * screen code names a destination and the coordinator does the routing.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class B2bOrderListDetailsRouter @Inject constructor() : StackRouter<B2bOrderListDetailsRoute> {

    @Inject
    protected lateinit var coordinator: B2bOrderListDetailsCoordinator

    override fun goTo(route: B2bOrderListDetailsRoute) {
        when (route) {
            is B2bOrderListDetailsRoute.EditListRoute -> coordinator.goToEditList(route.listId, route.listName)
            is B2bOrderListDetailsRoute.Search -> coordinator.goToSearch()
            is B2bOrderListDetailsRoute.CartRoute -> coordinator.goToCart()
            is B2bOrderListDetailsRoute.ProductDetail -> coordinator.gotoProductDetail(route.param)
            // StartShoppingRoute is a singleton object, so it is matched by equality rather than
            // by a type check; it switches to the Browse tab.
            B2bOrderListDetailsRoute.StartShoppingRoute -> coordinator.goToBrowseView()
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
