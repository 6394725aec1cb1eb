/*
 * Maps the response of ApplyGiftVoucherToCartMutation to a domain Payment, reading the cart under
 * the applyGiftCardToCart field.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.ApplyGiftVoucherToCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

object ApplyGiftVoucherMapper : (ApplyGiftVoucherToCartMutation.Data) -> Payment {

    /**
     * A null at any step down to paymentFragment throws ResponseDecodingFailed rather than
     * returning a default Payment.
     */
    override fun invoke(data: ApplyGiftVoucherToCartMutation.Data) =
        data.applyGiftCardToCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
}
