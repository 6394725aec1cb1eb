/*
 * Maps a gift-registry address mutation response to the cart's Shipping, or to null.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.mageplatform.api.delivery.SetGiftRegistryAddressOnCartMutation
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object SetGiftRegistryAddressOnCartMapper :
    (SetGiftRegistryAddressOnCartMutation.Data) -> Shipping? {
    override fun invoke(data: SetGiftRegistryAddressOnCartMutation.Data): Shipping? {
        // Unlike the billing mappers this throws nothing: a null at any step returns null, so
        // callers must handle a missing Shipping.
        return data.setGiftRegistryAddressOnCart?.cart?.fragments?.shippingFragment?.asDomainEntity()
    }
}
