/*
 * Turns SetBillingAddressOnCartMutation data into a domain Shipping. It has the same input type
 * and the same body as SetShippingAddressAsBillingAddressMapper.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.payment.SetBillingAddressOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetShippingAddressAsBillingAddressMapper2 :
  (SetBillingAddressOnCartMutation.Data) -> Shipping {

  override fun invoke(data: SetBillingAddressOnCartMutation.Data): Shipping {
    // The shipping fragment of the cart under setBillingAddressOnCart is converted. Any null along
    // that path throws ResponseDecodingFailed, so callers never receive null.
    return data.setBillingAddressOnCart?.cart?.fragments?.shippingFragment?.asDomainEntity()
      ?: throw PlatformException.ResponseDecodingFailed
  }
}
