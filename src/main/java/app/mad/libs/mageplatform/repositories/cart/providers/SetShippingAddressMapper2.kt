/*
 * Maps SetShippingAddressesOnCartMutation data to a domain Shipping. It has the same input type
 * and the same body as SetShippingAddressMapper.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetShippingAddressMapper2 :
    (SetShippingAddressesOnCartMutation.Data) -> Shipping {

  override fun invoke(data: SetShippingAddressesOnCartMutation.Data): Shipping {
    // The chain runs from setShippingAddressesOnCart through cart and fragments to
    // shippingFragment. If any link is null, ResponseDecodingFailed is thrown.
    return data.setShippingAddressesOnCart?.cart?.fragments?.shippingFragment?.asDomainEntity()
        ?: throw PlatformException.ResponseDecodingFailed
  }
}
