package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.store.PhysicalStore

// Distance used for stores whose distance is unknown
private const val DEFAULT_DISTANCE = 5000.0

/**
 * Sorts ascending by distance. An unknown distance sorts after 4000.0 but before 6000.0.
 */
private class DistanceComparator : Comparator<PhysicalStore> {
    override fun compare(o1: PhysicalStore, o2: PhysicalStore) =
        compareValues(o1.distance ?: DEFAULT_DISTANCE, o2.distance ?: DEFAULT_DISTANCE)
}
