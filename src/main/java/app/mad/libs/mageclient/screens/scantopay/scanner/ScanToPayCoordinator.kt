/*
 * Moves the scan-to-pay flow from the scanner on to the payment, completion and sign-in screens.
 * Each method pushes a new view controller onto the base router from the injected router service.
 * If baseRouter() returns null, the safe call skips navigation without any error. routerService is
 * lateinit, so calling any method before injection throws.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner

import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewController
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionParameter
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewController
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController

import javax.inject.Inject

class ScanToPayCoordinator @Inject constructor() : StackCoordinator() {

    @Inject
    override lateinit var routerService: RouterService

    fun goToPaymentScreen(payment: PayInStorePayment) {
        // The screen parameter is built from the payment, so the transaction screen gets its
        // reference and amount with a fixed store name.
        routerService.baseRouter()?.routeTo(ScanToPayTransactionViewController(ScanToPayTransactionParameter.fromPayment(payment)))
    }

    fun goToCompletionScreen() {
        routerService.baseRouter()?.routeTo(ScanToPayOTPCompletionViewController())
    }

    fun routeToSignInToProvideLogin() {
        routerService.baseRouter()?.routeTo(SignInOptionsViewController())
    }

}
