/*
 * Turns the result of the shipping-addresses mutation into a domain Shipping for a store, throwing
 * when the nested cart shipping data is absent.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.SetShippingAddressesOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

/**
 * Holds no state, so it can serve every call as a (Data) -> Shipping function.
 */
internal object SetShippingStoreMapper : (SetShippingAddressesOnCartMutation.Data) -> Shipping {
    override fun invoke(data: SetShippingAddressesOnCartMutation.Data): Shipping {
        // A null at any step ends in ResponseDecodingFailed rather than a partial Shipping.
        return data.setShippingAddressesOnCart
            ?.cart
            ?.fragments
            ?.shippingFragment
            ?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
