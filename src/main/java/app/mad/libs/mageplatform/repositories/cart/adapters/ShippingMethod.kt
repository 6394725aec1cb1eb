/*
 * Turns one entry of the platform's available-shipping-methods response into a domain
 * ShippingMethod, or into null when the entry is unavailable or its amount cannot be decoded. The
 * public mapper checks the entry and fills in its text fields. It then uses asCartShippingMethod
 * for the cart-facing part, which picks a delivery type with shippingMethodFromCarrierCodeString.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.checkout.shipping.CartShippingMethod
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.AvailableShippingMethodsFragment
import timber.log.Timber

/**
 * Carrier codes compared by exact, case-sensitive string equality in
 * shippingMethodFromCarrierCodeString.
 */
private const val OPTION_STORE_ECONOMY_VALUE = "storeeconomy"
private const val OPTION_DOOR_ECONOMY_VALUE = "dooreconomy"
private const val FLAT_RATE_VALUE = "Flat Rate"
private const val OPTION_IN_STORE_DELIVERY_VOLUMETRIC_VALUE = "instoredeliveryvolumetric"
private const val OPTION_STORE_EXPRESS_VALUE = "storeexpress"
private const val OPTION_DOOR_EXPRESS_VALUE = "doorexpress"
private const val OPTION_DOOR_GIFT_REGISTRY_VALUE = "doorgiftregistry"
private const val OPTION_PARGO_VALUE = "pargo"

fun AvailableShippingMethodsFragment.Shipping_method.asDomainEntity(
    giftRegistryAddress: Address?
): ShippingMethod? {
    // Only ResponseDecodingFailed is caught, so any other exception reaches the caller.
    try {
        if (!available) return null

        // Both currency and value must be present; a missing one turns the whole method into null.
        val amountCurrency = amount.currency ?: throw PlatformException.ResponseDecodingFailed
        val amountValue = amount.value ?: throw PlatformException.ResponseDecodingFailed
        val amountValueDouble = amountValue.toDouble()
        // Missing delivery dates and working days become empty strings rather than null.
        val estimatedDelivery = estimated_delivery_date ?: ""
        val estimatedDeliveryFormat = estimated_delivery_date_formatted ?: ""
        val workingDays = working_days ?: ""

        // reservedAddresses is null without a gift registry address, otherwise a one-item list.
        return ShippingMethod(
            carrierTitle = carrier_title,
            estimatedDeliveryDate = estimatedDelivery,
            estimatedDeliveryDateFormatted = estimatedDeliveryFormat,
            workingDays = workingDays,
            cartShippingMethod = asCartShippingMethod(),
            reservedAddresses = giftRegistryAddress?.let { listOf(it) }
        )

    } catch (error: PlatformException.ResponseDecodingFailed) {
        // Logs the failure and drops only this method, so the caller can keep the others.
        Timber.e("Response decoding failed for Shipping Method")
        Timber.e(error)
        return null
    }
}

/**
 * Null method fields fall back to the carrier's, e.g. method_code null with carrier_code "pargo"
 * gives methodCode "pargo". The amount is stored as a Float.
 */
private fun AvailableShippingMethodsFragment.Shipping_method.asCartShippingMethod(): CartShippingMethod {
    return CartShippingMethod(
        title = method_title ?: carrier_title,
        carrierCode = carrier_code,
        methodCode = method_code ?: carrier_code,
        amount = Money(
            currency = amount.currency?.rawValue ?: throw PlatformException.UnexpectedNullException,
            value = amount.value?.toFloat() ?: throw PlatformException.UnexpectedNullException
        ),
        type = shippingMethodFromCarrierCodeString(carrier_code)
    )
}

/**
 * Any code not listed, including one that differs only in case, falls back to DOORTODOOR.
 */
fun shippingMethodFromCarrierCodeString(carrierCode: String): ShippingMethod.ShippingMethodType {
    return when (carrierCode) {
        OPTION_DOOR_ECONOMY_VALUE -> ShippingMethod.ShippingMethodType.DOORTODOOR
        OPTION_DOOR_EXPRESS_VALUE -> ShippingMethod.ShippingMethodType.DOORTODOOR
        FLAT_RATE_VALUE -> ShippingMethod.ShippingMethodType.DOORTODOOR
        OPTION_STORE_ECONOMY_VALUE -> ShippingMethod.ShippingMethodType.STOREDELIVERY
        OPTION_IN_STORE_DELIVERY_VOLUMETRIC_VALUE -> ShippingMethod.ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT
        OPTION_STORE_EXPRESS_VALUE -> ShippingMethod.ShippingMethodType.STOREDELIVERY
        OPTION_DOOR_GIFT_REGISTRY_VALUE -> ShippingMethod.ShippingMethodType.DOORTODOORGIFTREGISTRY
        OPTION_PARGO_VALUE -> ShippingMethod.ShippingMethodType.PICKUPLOCATION
        else -> ShippingMethod.ShippingMethodType.DOORTODOOR
    }
}
