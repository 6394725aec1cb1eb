package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.uicomponents.map.data.StoreData

/**
 * Finds the first store in a flat list whose name equals the store data's name.
 */
private object FindAStoreViewModelTransform7 : (Pair<StoreData, List<PhysicalStore>>) -> PhysicalStore? {
    override fun invoke(it: Pair<StoreData, List<PhysicalStore>>): PhysicalStore? {
        // Exact, case-sensitive matching on store name. An empty list or no match gives null.
        return it.second.firstOrNull { store -> store.storeName == it.first.storeName }
    }

}
