/*
 * Models checkout failures as exceptions, split into order placement failures and payment
 * failures, each optionally naming the payment type.
 */
package app.mad.libs.domain.entities.checkout.error

import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import app.mad.libs.domain.entities.order.PlacedOrder

/**
 * When no message is given, it defaults to the cause's message.
 */
sealed class CheckoutProcessingError(
    error: Throwable? = null,
    message: String? = error?.message,
) : Exception(message, error) {

    class PlaceOrderFailed(
        val paymentType: SupportedPaymentType? = null,
        error: Throwable? = null
    ) : CheckoutProcessingError(error)

    /**
     * PaymentFailed always passes its own message, so a null here is not replaced by the cause's
     * message.
     */
    class PaymentFailed(
        val order: PlacedOrder? = null,
        val paymentType: SupportedPaymentType? = null,
        error: Throwable? = null,
        message: String? = null,
    ) : CheckoutProcessingError(error, message)

}
