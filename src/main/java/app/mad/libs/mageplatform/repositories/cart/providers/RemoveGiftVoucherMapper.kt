/*
 * Maps a remove-gift-card mutation response to the domain Payment built from the returned cart's
 * payment fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.RemoveGiftCardFromCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object RemoveGiftVoucherMapper : (RemoveGiftCardFromCartMutation.Data) -> Payment {
    override fun invoke(data: RemoveGiftCardFromCartMutation.Data): Payment {
        // If the result, its cart or the payment fragment is null, ResponseDecodingFailed is
        // thrown instead of returning a value.
        return data.removeGiftCardFromCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
