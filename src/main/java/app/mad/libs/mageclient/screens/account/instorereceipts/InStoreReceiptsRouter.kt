/*
 * Maps InStoreReceiptsRoute values to coordinator calls: goTo opens an order's receipt details,
 * and goBack passes straight through.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

import app.mad.libs.mageclient.framework.navigation.StackRouter
import javax.inject.Inject

class InStoreReceiptsRouter @Inject constructor() : StackRouter<InStoreReceiptsRoute> {
  /**
   * Set by injection, not the constructor; using it earlier throws
   * UninitializedPropertyAccessException.
   */
  @Inject protected lateinit var coordinator: InStoreReceiptsCoordinator

  override fun goTo(route: InStoreReceiptsRoute) =
      when (route) {
        is InStoreReceiptsRoute.ReceiptDetailsRoute -> coordinator.routeToStoreLocator(route.order)
      }

  override fun goBack() {
    coordinator.goBack()
  }
}
