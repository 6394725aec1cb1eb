package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.uicomponents.map.data.StoreData

/**
 * Finds the physical store whose name matches the selected store data, searching every division's
 * stores.
 */
private object FindAStoreViewModelTransform1 :
    (Pair<StoreData, Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>>) -> PhysicalStore? {
    override fun invoke(it: Pair<StoreData, Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>>): PhysicalStore? {
        // All divisions' lists are joined in map order and searched by exact name equality. With
        // duplicate names, the first store wins. The result is null when nothing matches, and the
        // attribute list is not used.
        return it.second.first.values.flatten().firstOrNull { store -> store.storeName == it.first.storeName }
    }

}
