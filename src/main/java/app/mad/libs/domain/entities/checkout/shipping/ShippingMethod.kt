/*
 * Wraps a cart shipping method with carrier and delivery-date details, and exposes the cart
 * method's code, title, amount, carrier and type as its own properties.
 */
package app.mad.libs.domain.entities.checkout.shipping

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.customer.Address

data class ShippingMethod(
    val carrierTitle: String,
    val estimatedDeliveryDate: String,
    val estimatedDeliveryDateFormatted: String,
    val workingDays: String,
    val cartShippingMethod: CartShippingMethod,
    val reservedAddresses: List<Address>? = null
) {
    /**
     * These values are read from cartShippingMethod once, at construction, and are not constructor
     * parameters, so equals and copy do not compare or set them.
     */
    val methodCode = cartShippingMethod.methodCode
    val methodTitle = cartShippingMethod.title
    val amount: Money = cartShippingMethod.amount
    val carrierCode = cartShippingMethod.carrierCode

    val type: ShippingMethodType = cartShippingMethod.type
    /**
     * Joins the carrier and method codes with no separator, so the codes "a" and "bc" give "abc".
     */
    val id = carrierCode + methodCode

    enum class ShippingMethodType {
        DOORTODOOR,
        STOREDELIVERY,
        PICKUPLOCATION,
        DOORTODOORGIFTREGISTRY,
        VOLUMETRICCLICKANDCCOLLECT
    }
}
