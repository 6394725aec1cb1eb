package app.mad.libs.mageclient.screens.account.myorders

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsParameter
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsViewController
import javax.inject.Inject

class MyOrdersCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

    /**
     * Despite its name, this opens the order details screen for the given order.
     */
    fun routeToStoreLocator(order: Order) {
        // The order number is passed alongside the full order.
        val orderDetailsParameter = OrderDetailsParameter(order.number, order)
        // Fall back to Apparel when the order has no items, no SKU, or an unknown division code
        val parentSku = order.items.firstOrNull()?.parentSku ?: "01"
        // A parentSku shorter than two characters falls back to Apparel. The first two characters
        // pick the division, e.g. "0412345" gives code "04".
        val division = parentSku.takeIf { it.length >= 2 }?.let { Division.fromCode(it.substring(0..1)) } ?: Division.Apparel
        // Nothing is routed when there is no base router.
        routerService.baseRouter()?.routeTo(OrderDetailsViewController(orderDetailsParameter).withDivision(division))
    }
}
