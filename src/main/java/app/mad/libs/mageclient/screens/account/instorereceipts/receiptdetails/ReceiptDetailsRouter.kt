/*
 * Router for the receipt details screen: goTo ignores every route, and goBack delegates to the
 * injected coordinator.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ReceiptDetailsRouter @Inject constructor() : StackRouter<ReceiptDetailsRoute> {
    @Inject protected lateinit var coordinator: ReceiptDetailsCoordinator

    override fun goTo(route: ReceiptDetailsRoute) {}

    override fun goBack() = coordinator.goBack()

}
