package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.uicomponents.map.data.StoreData

/**
 * Looks up a physical store by name across every division in the map.
 */
private object FindAStoreViewModelTransform4 :
    (Pair<StoreData, Map<Division, List<PhysicalStore>>>) -> PhysicalStore? {
    override fun invoke(it: Pair<StoreData, Map<Division, List<PhysicalStore>>>): PhysicalStore? {
        // Lists are joined in the map's order and compared by exact store name, so the first
        // duplicate wins. An empty map gives null.
        return it.second.values.flatten().firstOrNull { store -> store.storeName == it.first.storeName }
    }

}
