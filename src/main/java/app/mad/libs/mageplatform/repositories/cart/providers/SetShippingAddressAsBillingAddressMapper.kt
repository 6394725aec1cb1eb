/*
 * Reads the shipping details back from the data of a set-billing-address mutation and turns them
 * into a domain Shipping, exposed as a plain function value.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetBillingAddressOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetShippingAddressAsBillingAddressMapper :
  (SetBillingAddressOnCartMutation.Data) -> Shipping {

  override fun invoke(data: SetBillingAddressOnCartMutation.Data): Shipping {
    // Shipping is taken from the cart's shippingFragment, not a billing fragment. A null result,
    // cart, fragments or shipping fragment throws ResponseDecodingFailed.
    return data.setBillingAddressOnCart?.cart?.fragments?.shippingFragment?.asDomainEntity()
      ?: throw PlatformException.ResponseDecodingFailed
  }
}
