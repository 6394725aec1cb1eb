/*
 * Tests whether a delivery option, paired with an Int that is ignored, uses the volumetric
 * click-and-collect method type.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption

import kotlin.Pair

internal object IsVolumetricPair : (Pair<DeliveryOption, Int>) -> Boolean {
    override fun invoke(it: Pair<DeliveryOption, Int>) = it.first.method.type == ShippingMethodType.VOLUMETRICCLICKANDCCOLLECT
}
