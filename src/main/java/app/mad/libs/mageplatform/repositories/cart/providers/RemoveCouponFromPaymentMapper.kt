/*
 * Maps a remove-coupon mutation response to a domain Payment, reading the payment fragment of the
 * returned cart rather than its cart fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.RemoveCouponFromPaymentMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object RemoveCouponFromPaymentMapper :
    (RemoveCouponFromPaymentMutation.Data) -> Payment {
    override fun invoke(data: RemoveCouponFromPaymentMutation.Data): Payment {
        // A null at any step of the chain throws ResponseDecodingFailed, so this either returns a
        // Payment or throws.
        return data.removeCouponFromCart?.cart?.fragments?.paymentFragment
            ?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
