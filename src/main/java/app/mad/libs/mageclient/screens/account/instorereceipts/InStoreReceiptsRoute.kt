/*
 * Sealed set of in-store receipts destinations, so InStoreReceiptsRouter's when needs no else
 * branch.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.mageclient.framework.navigation.Route

sealed class InStoreReceiptsRoute : Route {
  class ReceiptDetailsRoute(val order: InStoreOrder) : InStoreReceiptsRoute()
}
