/*
 * Maps a set-billing-address mutation response to a domain Payment built from the returned cart's
 * payment fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetBillingAddressOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetBillingAddressMapper :
    (SetBillingAddressOnCartMutation.Data) -> Payment {
    override fun invoke(data: SetBillingAddressOnCartMutation.Data): Payment {
        // If the result, its cart or the payment fragment is missing, ResponseDecodingFailed is
        // thrown instead of a value being returned.
        return data.setBillingAddressOnCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }


}
