package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesWithMethodOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetShippingAddressWithMethodMapper : (SetShippingAddressesWithMethodOnCartMutation.Data) -> Shipping {
    override fun invoke(data: SetShippingAddressesWithMethodOnCartMutation.Data): Shipping {
        // The cart is read from the setShippingMethodsOnCart result. A null at any step throws
        // ResponseDecodingFailed rather than yielding a partial Shipping.
        return data.setShippingMethodsOnCart
            ?.cart
            ?.fragments
            ?.shippingFragment
            ?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
