/*
 * Returns true only when the cart contains an assembly cost and either the Boolean is true or the
 * option's method type is volumetric click and collect. The Int is never read.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption

import kotlin.Pair
import kotlin.Triple

object ShowAssemblyCostWarning: (Triple<Cart, Boolean, Pair<DeliveryOption, Int>>) -> Boolean {
    override operator fun invoke(it: Triple<Cart, Boolean, Pair<DeliveryOption, Int>>) = it.first.containsAssemblyCost && (it.second || it.third.first.method.let {
                m ->
            m.type == ShippingMethod.ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT
        })
}
