/*
 * Converts the data of the mutation that sets a payment method together with a billing address
 * into a domain Payment. Because it is a function object, it can be passed directly as a mapper.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetPaymentMethodWithBillingAddressOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetPaymentMethodWithBillingAddressMapper :
  (SetPaymentMethodWithBillingAddressOnCartMutation.Data) -> Payment {
  override fun invoke(data: SetPaymentMethodWithBillingAddressOnCartMutation.Data): Payment {
    // The Payment comes from the cart returned under setBillingAddressOnCart. Any null step before
    // asDomainEntity throws ResponseDecodingFailed instead of yielding null.
    return data.setBillingAddressOnCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
      ?: throw PlatformException.ResponseDecodingFailed
  }
}
