package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.uicomponents.map.data.StoreData

/**
 * Captures a store data value to attach to each incoming stores-and-attributes pair.
 */
private class FindAStoreViewModelTransform91(
    private val result: StoreData
) : (Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>) -> Pair<StoreData, Map<Division, List<PhysicalStore>>> {
    override fun invoke(it: Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>): Pair<StoreData, Map<Division, List<PhysicalStore>>> {
        // Returns the captured store data with the division-to-stores map, dropping the filter
        // attributes. This matches the input shape of the store-lookup functions taking
        // (StoreData, map).
        return Pair(result, it.first)
    }

}
