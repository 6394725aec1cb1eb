package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute

/**
 * Takes a pair of the stores grouped by division and a filter attribute list, and returns only the
 * attribute list.
 */
private object FindAStoreViewModelFilterableAttributes1 :
    (Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>) -> List<PhysicalStoreFilterAttribute> {
    override fun invoke(it: Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>): List<PhysicalStoreFilterAttribute> {
        // The store map is ignored, so the result is the attribute list from the input.
        return it.second
    }

}
