/*
 * Maps a coupon mutation response to a Payment rather than a Cart, reading the payment fragment of
 * the returned cart.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.AddCouponToPaymentMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object ApplyCouponMapper : (AddCouponToPaymentMutation.Data) -> Payment {

    /**
     * A null anywhere from applyCouponToCart to paymentFragment throws ResponseDecodingFailed, so
     * callers get either a full Payment or an exception.
     */
    override fun invoke(data: AddCouponToPaymentMutation.Data) =
        data.applyCouponToCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
}
