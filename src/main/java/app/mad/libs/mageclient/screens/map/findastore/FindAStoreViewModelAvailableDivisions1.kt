package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore

/**
 * Turns a map of divisions to their store lists into (division, store count) pairs.
 */
private object FindAStoreViewModelAvailableDivisions1 :
    (Map<Division, List<PhysicalStore>>) -> List<Pair<Division, Int>> {
    override fun invoke(it: Map<Division, List<PhysicalStore>>): List<Pair<Division, Int>> {
        // For example, {A: [s1, s2], B: []} gives [(A, 2), (B, 0)], in the map's iteration order.
        return it.entries.map { (k, v) -> k to v.count() }
    }

}
