/*
 * Coordinator for the receipt details stack with no behaviour beyond StackCoordinator. Its router
 * service is field-injected and is unset until injection runs.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails

import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService

import javax.inject.Inject

class ReceiptDetailsCoordinator @Inject constructor() : StackCoordinator() {

    @Inject override lateinit var routerService: RouterService

}
