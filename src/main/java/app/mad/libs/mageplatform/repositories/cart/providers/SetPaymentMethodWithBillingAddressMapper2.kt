/*
 * Converts SetPaymentMethodWithBillingAddressOnCartMutation data into a domain Payment. It accepts
 * the same input type as SetPaymentMethodWithBillingAddressMapper and has the same body.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetPaymentMethodWithBillingAddressOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetPaymentMethodWithBillingAddressMapper2 :
  (SetPaymentMethodWithBillingAddressOnCartMutation.Data) -> Payment {
  override fun invoke(data: SetPaymentMethodWithBillingAddressOnCartMutation.Data): Payment {
    // The payment fragment is read from the cart under setBillingAddressOnCart. A null at any link
    // in that chain throws ResponseDecodingFailed.
    return data.setBillingAddressOnCart?.cart?.fragments?.paymentFragment?.asDomainEntity()
      ?: throw PlatformException.ResponseDecodingFailed
  }
}
