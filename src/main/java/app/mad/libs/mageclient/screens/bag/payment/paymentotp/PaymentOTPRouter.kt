/*
 * Turns each PaymentOTPRoute into the matching coordinator call, and passes back navigation to the
 * coordinator's goBack.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class PaymentOTPRouter @Inject constructor() : StackRouter<PaymentOTPRoute> {

    @Inject
    protected lateinit var coordinator: PaymentOTPCoordinator

    override fun goTo(route: PaymentOTPRoute) {
        // A new route needs a branch here and a coordinator method.
        when (route) {
            is PaymentOTPRoute.RootRoute -> coordinator.gotoRoot()
            is PaymentOTPRoute.PayWithMRPMoney -> coordinator.gotoPayWithMRPMoney()
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
