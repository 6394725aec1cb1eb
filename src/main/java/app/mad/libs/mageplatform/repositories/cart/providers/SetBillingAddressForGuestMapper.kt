/*
 * Maps the guest billing-address mutation response to a domain Payment taken from the returned
 * cart's payment fragment.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetBillingAddressForGuestMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetBillingAddressForGuestMapper :
    (SetBillingAddressForGuestMutation.Data) -> Payment {
    override fun invoke(data: SetBillingAddressForGuestMutation.Data): Payment {
        // The response field is setBillingAddressOnCart, the same field SetBillingAddressMapper
        // reads; a null anywhere in the chain throws ResponseDecodingFailed.
        return data.setBillingAddressOnCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
