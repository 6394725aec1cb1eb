package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.uicomponents.map.data.StoreData

/**
 * Holds one store data value and pairs it with the store map of each stores-and-attributes input.
 */
private class FindAStoreViewModelTransform31(
    private val result: StoreData
) : (Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>) -> Pair<StoreData, Map<Division, List<PhysicalStore>>> {
    override fun invoke(it: Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>): Pair<StoreData, Map<Division, List<PhysicalStore>>> {
        // Keeps only the store map from the input and drops the attribute list. This output shape
        // is what the store-lookup functions taking (StoreData, map) consume.
        return Pair(result, it.first)
    }

}
