/*
 * Tells whether the option set's default delivery option uses the volumetric click-and-collect
 * method type.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption

internal object VolumetricClickCheck : (CheckoutOptionSet<DeliveryOption>) -> Boolean {

    override operator fun invoke(input: CheckoutOptionSet<DeliveryOption>): Boolean {
        val selected = input.defaultSelectedItem
        // A null default or a null method makes the safe call yield null, which never equals the
        // constant, so the result is false.
        return selected?.method?.type == ShippingMethod.ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT
    }
}
