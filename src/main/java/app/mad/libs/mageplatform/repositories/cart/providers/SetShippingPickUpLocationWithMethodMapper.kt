/*
 * Turns the result of the addresses-with-method mutation into a domain Shipping, throwing when the
 * response lacks the nested shipping data.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesWithMethodOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

/**
 * A stateless object that can be passed anywhere a (Data) -> Shipping function is expected.
 */
internal object SetShippingPickUpLocationWithMethodMapper : (SetShippingAddressesWithMethodOnCartMutation.Data) -> Shipping {
    override fun invoke(data: SetShippingAddressesWithMethodOnCartMutation.Data): Shipping {
        // The cart is read from setShippingMethodsOnCart in this response, and a null at any level
        // throws ResponseDecodingFailed.
        return data.setShippingMethodsOnCart
            ?.cart
            ?.fragments
            ?.shippingFragment
            ?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
