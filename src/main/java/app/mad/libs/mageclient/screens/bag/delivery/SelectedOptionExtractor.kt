/*
 * Returns the shipping method carried by the delivery option in the pair; the Int paired with it
 * plays no part.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod
import app.mad.libs.mageclient.screens.bag.delivery.model.DeliveryOption

import kotlin.Pair

internal object SelectedOptionExtractor : (Pair<DeliveryOption, Int>) -> ShippingMethod {

    override operator fun invoke(input: Pair<DeliveryOption, Int>): ShippingMethod {
        return input.first.method
    }
}
