/*
 * Builds ShippingData from the cart's shipping fragment, the available shipping methods and the
 * customer's last-used checkout data. The cart fragment and methods list are required, and the
 * methods are resolved before the saved data because that conversion takes them as input.
 */
package app.mad.libs.mageplatform.repositories.cart.providers

import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.delivery.ShippingMethodsQuery
import app.mad.libs.mageplatform.repositories.cart.adapters.asDomainEntity
import app.mad.libs.mageplatform.repositories.cart.adapters.asShippingDataDomainEntity

internal object ShippingMethodsMapper : (ShippingMethodsQuery.Data) -> ShippingData {
    override fun invoke(shippingData: ShippingMethodsQuery.Data): ShippingData {
        val shipping = shippingData.cart?.fragments?.shippingFragment?.asDomainEntity()
            ?: throw PlatformException.ResponseDecodingFailed
        val giftRegistryAddress = shippingData.getAvailableShippingMethods.fragments.giftRegistryDeliveryAddressFragment?.gift_registry_address?.asDomainEntity()
        // Null entries are filtered out, and a missing shipping_methods list throws
        // ResponseDecodingFailed.
        val shippingMethods = shippingData.getAvailableShippingMethods.fragments.availableShippingMethodsFragment.shipping_methods?.map { it?.asDomainEntity(giftRegistryAddress) }?.filterNotNull()
            ?: throw PlatformException.ResponseDecodingFailed
        // Null when the customer or its last-used fragment is absent.
        val savedShippingData = shippingData.customer?.fragments?.lastUsedCheckoutFragment?.asShippingDataDomainEntity(shippingMethods)
        return ShippingData(shipping, shippingMethods, savedShippingData)
    }
}
