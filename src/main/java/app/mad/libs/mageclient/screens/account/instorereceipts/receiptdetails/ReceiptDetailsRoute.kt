/*
 * Sealed base type for routes out of the receipt details screen; it declares no route cases
 * itself.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ReceiptDetailsRoute : Route
