/*
 * Maps the cart shipping fragment into the domain Shipping model and resolves the shopper's
 * last-used shipping choice. Only the first shipping address is read. Its selected method feeds
 * both the price mapping and the result, and its pickup code decides the kind of location. Missing
 * amount data on the selected method throws instead of being skipped.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.checkout.shipping.CartShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.SavedShippingData
import app.mad.libs.domain.entities.checkout.shipping.Shipping
import app.mad.libs.domain.entities.checkout.shipping.ShippingLocation
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.LastUsedCheckoutFragment
import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.fragment.ShippingMethodFragment

internal fun ShippingFragment.asDomainEntity(): Shipping {
    // With no shipping addresses, the method, address and pickup code are all null, and the
    // location ends up null.
    val cartShippingMethod = this.shipping_addresses.firstOrNull()?.fragments?.shippingMethodFragment?.selected_shipping_method_incl_tax?.asDomainEntity()
    val cartPrices = this.fragments.cartPricesFragment.asDomainEntity(cartShippingMethod)

    val shippingAddress = this.shipping_addresses.firstOrNull()?.fragments?.cartAddressFragment?.asDomainEntity()
    val pickupLocationCode = this.shipping_addresses.firstOrNull()?.fragments?.shippingMethodFragment?.mrp_pickup_location_code
    // Pickup codes containing "-" belong to physical stores, all others to Pargo points.
    val shippingLocation = when {
        pickupLocationCode != null && pickupLocationCode.contains("-") -> ShippingLocation.PhysicalStore(id = pickupLocationCode, address = shippingAddress)
        pickupLocationCode != null -> ShippingLocation.PargoStore(id = pickupLocationCode, address = shippingAddress)
        shippingAddress != null -> ShippingLocation.DoorToDoorAddress(address = shippingAddress)
        else -> null
    }

    return Shipping(
        prices = cartPrices,
        totalQuantity = this.total_quantity.toInt(),
        selectedShippingMethod = cartShippingMethod,
        shippingLocation = shippingLocation,
    )
}

internal fun ShippingMethodFragment.Selected_shipping_method_incl_tax.asDomainEntity(): CartShippingMethod {
    val carrierTitle = this.carrier_title
    val carrierCode = this.carrier_code
    val methodCode = this.method_code
    val methodType = shippingMethodFromCarrierCodeString(this.carrier_code)
    // A missing currency or amount throws UnexpectedNullException. Nothing catches it here, so the
    // whole Shipping mapping fails.
    val currency = this.amount.currency?.rawValue ?: throw PlatformException.UnexpectedNullException
    val amount = this.amount.value ?: throw PlatformException.UnexpectedNullException
    val value = Money(currency, amount.toFloat())
    return CartShippingMethod(
        title = carrierTitle,
        carrierCode = carrierCode,
        methodCode = methodCode,
        amount = value,
        type = methodType,
    )
}

internal fun LastUsedCheckoutFragment.asShippingDataDomainEntity(
    methods: List<ShippingMethod>,
): SavedShippingData? {
    val lastUsedShipping = this.last_used_shipping_payment ?: return null
    // The remembered delivery_method is matched against carrierCode. With no match the whole
    // result is null, even when address or pickup data exist.
    val method = methods.firstOrNull { it.carrierCode == lastUsedShipping.delivery_method }
    val shippingLocation = when {
        // The physical store id is set only for codes with a dash, while the other pickup id below
        // takes the raw code, so a dashed code fills both fields.
        lastUsedShipping.mrp_pickup_location_code?.contains("-") == true -> lastUsedShipping.mrp_pickup_location_code
        else -> null
    }

    return if (method != null) {
        SavedShippingData(
            selectedShippingMethod = method,
            selectedShippingAddressId = lastUsedShipping.shipping_address_id?.toString(),
            selectedShippingPhysicalStoreId = shippingLocation,
            selectedShippingPargoStoreId = lastUsedShipping.mrp_pickup_location_code,
        )
    } else {
        null
    }
}
