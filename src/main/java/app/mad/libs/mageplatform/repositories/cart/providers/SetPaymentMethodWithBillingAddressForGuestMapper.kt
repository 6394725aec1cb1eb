/*
 * Maps the data of the guest mutation that sets a billing address with a payment method into a
 * domain Payment. Being a function object, it can be handed straight to code expecting a mapper.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetPaymentMethodWithBillingAddressOnCartForGuestMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetPaymentMethodWithBillingAddressForGuestMapper :
  (SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data) -> Payment {
  override fun invoke(data: SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data): Payment {
    // The payment is read from the cart of the setBillingAddressOnCart result. If that result, its
    // cart, fragments or payment fragment is null, ResponseDecodingFailed is thrown.
    return data.setBillingAddressOnCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
      ?: throw PlatformException.ResponseDecodingFailed
  }
}
