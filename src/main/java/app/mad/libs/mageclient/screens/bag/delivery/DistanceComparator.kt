package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingPickUpPoint
import app.mad.libs.domain.entities.store.PhysicalStore

// Distance used for stores whose distance is unknown
private const val DEFAULT_DISTANCE = 5000.0

/**
 * Sorts ascending by distance. An unknown distance sorts after 4000.0 but before 6000.0.
 */
private class PhysicalStoreDistanceComparator : Comparator<PhysicalStore> {
    override fun compare(o1: PhysicalStore, o2: PhysicalStore) =
        compareValues(o1.distance ?: DEFAULT_DISTANCE, o2.distance ?: DEFAULT_DISTANCE)
}

/**
 * Orders pickup points by ascending distance; a point exactly 5000 away ties with one lacking a
 * distance.
 */
internal class DistanceComparator : Comparator<ShippingPickUpPoint> {

    override fun compare(left: ShippingPickUpPoint, right: ShippingPickUpPoint): Int {
        // Points without a distance sort as if they were this far away
        val leftDistance = left.distance ?: DEFAULT_DISTANCE
        val rightDistance = right.distance ?: DEFAULT_DISTANCE

        return leftDistance compareTo rightDistance
    }
}
