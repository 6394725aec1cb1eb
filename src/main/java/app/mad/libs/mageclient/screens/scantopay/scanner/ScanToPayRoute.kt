/*
 * The scanner can go to three destinations; only Payment carries data, the payment that is handed
 * on to the transaction screen.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.mageclient.framework.navigation.Route

sealed class ScanToPayRoute: Route {
    data class Payment(val payment: PayInStorePayment): ScanToPayRoute()
    object CompletionScreen: ScanToPayRoute()
    object SignInToFetchAccount: ScanToPayRoute()
}
