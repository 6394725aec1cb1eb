/*
 * Describes a saved payment token by type, expiry, last digits and hash, with paymentId defaulting
 * to null.
 */
package app.mad.libs.domain.entities.checkout.payment

data class SavedPaymentToken(
    val type: String,
    val expiryYear: String,
    val expiryMonth: String,
    val lastDigits: String,
    val hash: String,
    val paymentId: String? = null
)
