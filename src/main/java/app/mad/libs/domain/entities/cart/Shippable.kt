/*
 * Something that can be shipped to, identified by an id and a shipping-method type.
 */
package app.mad.libs.domain.entities.cart

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod

interface Shippable {
    val id: Int
    val addressType: ShippingMethod.ShippingMethodType
}
