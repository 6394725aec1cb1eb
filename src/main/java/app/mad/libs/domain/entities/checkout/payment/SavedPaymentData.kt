/*
 * Groups a previously used billing address id, payment method and token, each of which may be
 * null.
 */
package app.mad.libs.domain.entities.checkout.payment

data class SavedPaymentData(
    val billingAddressId: String?,
    val paymentMethod: PaymentMethod?,
    val previousPaymentToken: SavedPaymentToken?
)
