/*
 * Turns each order-details route into the matching coordinator call. The coordinator is
 * field-injected, so navigation works only after injection. Going back is also delegated to the
 * coordinator.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class OrderDetailsRouter @Inject constructor() : StackRouter<OrderDetailsRoute> {

    @Inject
    protected lateinit var coordinator: OrderDetailsCoordinator

    override fun goBack() {
        coordinator.goBack()
    }

    override fun goTo(route: OrderDetailsRoute) {
        // Each route case is listed, so a new route type must be added here too.
        when (route) {
            is OrderDetailsRoute.ExtendedDetailsRoute -> coordinator.goToExtendedOrderDetails(route.order)
            is OrderDetailsRoute.Cart -> coordinator.goToCart()
            is OrderDetailsRoute.WebViewRoute -> coordinator.goToWebView(route.url, "Detailed Tracking")
        }
    }
}
