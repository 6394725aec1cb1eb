/*
 * Returns the pickup point from a pair of a pickup point and an Int, dropping the Int.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint

import kotlin.Pair

object PickupLocationOfPair: (Pair<ShippingPickUpPoint, Int>) -> ShippingPickUpPoint {
    override operator fun invoke(it: Pair<ShippingPickUpPoint, Int>) = it.first
}
