/*
 * Converts the guest payment query's cart payment fragment to a domain Payment, following the same
 * path as GetPaymentMapper.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.PaymentGuestQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object GetGuestPaymentMapper : (PaymentGuestQuery.Data) -> Payment {

    /**
     * A missing cart, fragments or paymentFragment throws ResponseDecodingFailed.
     */
    override fun invoke(data: PaymentGuestQuery.Data): Payment =
        data.cart?.fragments?.paymentFragment?.asDomainEntity() ?: throw PlatformException.ResponseDecodingFailed
}
