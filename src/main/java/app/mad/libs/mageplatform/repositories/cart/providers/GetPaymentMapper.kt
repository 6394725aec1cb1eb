/*
 * Converts the payment query's response to a domain Payment by reading the payment fragment of its
 * cart.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.PaymentQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object GetPaymentMapper : (PaymentQuery.Data) -> Payment {

    /**
     * Any null link from cart down to paymentFragment throws ResponseDecodingFailed rather than
     * returning a default Payment.
     */
    override fun invoke(data: PaymentQuery.Data) =
        data.cart?.fragments?.paymentFragment?.asDomainEntity() ?: throw PlatformException.ResponseDecodingFailed
}
