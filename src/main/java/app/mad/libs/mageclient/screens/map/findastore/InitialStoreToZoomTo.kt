/*
 * Picks the store to zoom to first: an exact storeId match, else the first store whose name holds
 * every word left in the id.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore

object InitialStoreToZoomTo :
    Function1<Pair<String, Map<Division, List<PhysicalStore>>>, PhysicalStore?> {
    override fun invoke(
        it: Pair<String, Map<Division, List<PhysicalStore>>>
    ): PhysicalStore? {
        val id = it.first
        val stores = it.second.values.flatten()

        val idAsStore =  stores.firstOrNull { it.storeId == id }

        if (idAsStore == null) {
            // Fall back to matching the store name against the words of the id
            val query = id.split("-").filter {
                // These words are dropped in any case, so "find-store-North-Mall" leaves ["North",
                // "Mall"].
                it.lowercase() !in listOf("find", "store", "storeid")
            }
            return stores.firstOrNull { store ->
                query.isNotEmpty() && query.map {
                    store.storeName.contains(it)
                }.reduce { acc, b -> acc && b }
            }
        }

        return idAsStore
    }
}
