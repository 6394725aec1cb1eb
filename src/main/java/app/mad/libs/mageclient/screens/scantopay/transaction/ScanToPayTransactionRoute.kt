/*
 * Outcomes of the transaction screen; in the router, Done and Retry both lead back to the scanner.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ScanToPayTransactionRoute : Route {
    object Done : ScanToPayTransactionRoute()
    object LinkMRPMoney : ScanToPayTransactionRoute()
    object ScanToPayOTP : ScanToPayTransactionRoute()
    object Retry : ScanToPayTransactionRoute()
}
