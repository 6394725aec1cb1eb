/*
 * Maps the data of a set-shipping-addresses mutation to a domain Shipping. Being a function
 * object, it can be supplied wherever such a mapper is expected.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetShippingAddressMapper :
    (SetShippingAddressesOnCartMutation.Data) -> Shipping {

  override fun invoke(data: SetShippingAddressesOnCartMutation.Data): Shipping {
    // The result is read from setShippingAddressesOnCart through its cart to the shipping
    // fragment. A null at any step throws ResponseDecodingFailed.
    return data.setShippingAddressesOnCart?.cart?.fragments?.shippingFragment?.asDomainEntity()
        ?: throw PlatformException.ResponseDecodingFailed
  }
}
