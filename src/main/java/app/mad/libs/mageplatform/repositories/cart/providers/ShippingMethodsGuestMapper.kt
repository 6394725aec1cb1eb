/*
 * Builds guest-checkout ShippingData from the cart's shipping fragment and the available methods,
 * each converted with the gift registry address if returned, and leaves the saved-data slot null.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.ShippingMethodsGuestQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity

internal object ShippingMethodsGuestMapper : (ShippingMethodsGuestQuery.Data) -> ShippingData {
    override fun invoke(shippingData: ShippingMethodsGuestQuery.Data): ShippingData {
        val shipping = shippingData.cart?.fragments?.shippingFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
        // Null unless both the registry fragment and its address are present.
        val giftRegistryAddress = shippingData.getAvailableShippingMethods.fragments.giftRegistryDeliveryAddressFragment?.gift_registry_address?.asDomainEntity()
        // Null entries are dropped, so the list may be empty; only a missing shipping_methods list
        // throws ResponseDecodingFailed.
        val shippingMethods = shippingData.getAvailableShippingMethods.fragments.availableShippingMethodsFragment.shipping_methods?.map { it?.asDomainEntity(giftRegistryAddress) }?.mapNotNull { it }
            ?: throw PlatformException.ResponseDecodingFailed
        return ShippingData(shipping, shippingMethods, null)
    }
}
