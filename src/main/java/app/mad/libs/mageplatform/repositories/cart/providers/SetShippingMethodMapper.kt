/*
 * Turns the result of the shipping-method mutation into a domain Shipping, throwing when the
 * nested shipping data is missing.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.SetShippingMethodOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetShippingMethodMapper : (SetShippingMethodOnCartMutation.Data) -> Shipping {
    override fun invoke(data: SetShippingMethodOnCartMutation.Data): Shipping {
        // Any null along this chain, including one from asDomainEntity, ends in
        // ResponseDecodingFailed, so a caller never gets a partial Shipping.
        return data.setShippingMethodsOnCart
            ?.cart
            ?.fragments
            ?.shippingFragment
            ?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
