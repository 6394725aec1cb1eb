/*
 * Models each payment option in the bag's payment step as a sealed subtype wrapping a
 * PaymentMethod, so callers can match on every kind. Only PayInStore sets a subtitle. The MRP
 * Money subtype and both card subtypes also carry account or saved-token data.
 */
package app.mad.libs.mageclient.screens.bag.payment.model

import app.mad.libs.domain.entities.checkout.payment.PaymentMethod
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken

sealed class SupportedPayment(
    val paymentMethod: PaymentMethod,
    val text: String? = paymentMethod.title,
    val subtitle: String? = null,
) {
    class NewCard(paymentMethod: PaymentMethod) : SupportedPayment(paymentMethod)
    class OzowInstantEft(paymentMethod: PaymentMethod) : SupportedPayment(paymentMethod)
    class MrpMoneyLink(paymentMethod: PaymentMethod) : SupportedPayment(paymentMethod)
    class Eft(paymentMethod: PaymentMethod) : SupportedPayment(paymentMethod)
    class PayInStore(paymentMethod: PaymentMethod) : SupportedPayment(
        paymentMethod,
        subtitle = "Pay at your nearest store."
    )

    class Free(paymentMethod: PaymentMethod) : SupportedPayment(paymentMethod)

    class MrpMoney(
        paymentMethod: PaymentMethod,
        val sufficientFunds: Boolean,
        val accountNumber: String,
        val balance: Float,
    ) : SupportedPayment(paymentMethod)

    class MasterCard(
        paymentMethod: PaymentMethod,
        val savedPaymentToken: SavedPaymentToken,
        val maskedCardNumber: String = savedPaymentToken.lastDigits,
    ) : SupportedPayment(paymentMethod)

    class Visa(
        paymentMethod: PaymentMethod,
        val savedPaymentToken: SavedPaymentToken,
        val maskedCardNumber: String = savedPaymentToken.lastDigits,
    ) : SupportedPayment(paymentMethod)

}
