/*
 * Pushes order-detail destinations onto the app's base router. routerService is field-injected and
 * must be set before any navigation call. When baseRouter() returns null, the call does nothing.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsViewController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import javax.inject.Inject

class OrderDetailsCoordinator @Inject constructor(
) : StackCoordinator() {

    @Inject
    public override lateinit var routerService: RouterService

    fun goToExtendedOrderDetails(order: Order) {
        // The full order is wrapped, so the extended screen gets the order object as well as its
        // number.
        routerService.baseRouter()?.routeTo(controller = ExtendedOrderDetailsViewController(OrderDetailsParameter(order)))
    }

    fun goToCart() {
        routerService.baseRouter()?.routeTo(controller = BagDetailViewController())
    }
}
