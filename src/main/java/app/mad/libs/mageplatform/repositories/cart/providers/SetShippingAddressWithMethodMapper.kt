/*
 * Converts the data of the mutation that sets shipping addresses together with a method into a
 * domain Shipping. It is exposed as a function value.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesWithMethodOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetShippingAddressWithMethodMapper :
    (SetShippingAddressesWithMethodOnCartMutation.Data) -> Shipping {

  override fun invoke(data: SetShippingAddressesWithMethodOnCartMutation.Data): Shipping {
    // The cart is taken from the setShippingMethodsOnCart result, not from an address result. A
    // null result, cart, fragments or shipping fragment throws ResponseDecodingFailed.
    return data.setShippingMethodsOnCart?.cart?.fragments?.shippingFragment?.asDomainEntity()
        ?: throw PlatformException.ResponseDecodingFailed
  }
}
