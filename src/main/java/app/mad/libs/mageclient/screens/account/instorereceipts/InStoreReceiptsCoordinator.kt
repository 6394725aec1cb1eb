/*
 * Opens the receipt details screen for an in-store order that InStoreReceiptsRouter passes in.
 * routerService is injected after construction, so it must be set before routeToStoreLocator runs.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsParameter
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewController
import javax.inject.Inject

class InStoreReceiptsCoordinator @Inject constructor() : StackCoordinator() {
  @Inject override lateinit var routerService: RouterService

  fun routeToStoreLocator(order: InStoreOrder) {
    val parameter = ReceiptDetailsParameter(orderNumber = order.number, order = order)
    // If baseRouter() returns null, the safe call skips routeTo and no screen opens.
    routerService.baseRouter()?.routeTo(ReceiptDetailsViewController(parameter))
  }
}
