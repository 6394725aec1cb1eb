package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint

/**
 * Orders pickup points by ascending distance; a point exactly 5000 away ties with one lacking a
 * distance.
 */
internal class DistanceComparator : Comparator<ShippingPickUpPoint> {

    override fun compare(left: ShippingPickUpPoint, right: ShippingPickUpPoint): Int {
        // Points without a distance sort as if they were this far away
        val arbitrarilyBig = 5000.0
        val leftDistance = left.distance ?: arbitrarilyBig
        val rightDistance = right.distance ?: arbitrarilyBig

        return leftDistance compareTo rightDistance
    }
}
