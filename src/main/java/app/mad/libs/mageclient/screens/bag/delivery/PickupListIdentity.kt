/*
 * Hands back the very pickup point list it receives, without copying, filtering or reordering it.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint

internal object PickupListIdentity : (List<ShippingPickUpPoint>) -> List<ShippingPickUpPoint> {

    override operator fun invoke(input: List<ShippingPickUpPoint>): List<ShippingPickUpPoint> {
        return input
    }
}
