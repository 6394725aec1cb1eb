package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.uicomponents.map.data.StoreData

/**
 * Binds one store data value to every store list it receives.
 */
private class FindAStoreViewModelTransform61(
    private val result: StoreData
) : (List<PhysicalStore>) -> Pair<StoreData, List<PhysicalStore>> {
    override fun invoke(it: List<PhysicalStore>): Pair<StoreData, List<PhysicalStore>> {
        // The output feeds a name lookup such as the one taking (StoreData, List<PhysicalStore>).
        return Pair(result, it)
    }

}
