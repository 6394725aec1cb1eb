/*
 * Looks up the store named by a search result across every division's list, returning null when no
 * name matches.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult

object NewStoreSelectedStoreLookup2 :
    Function1<Pair<StoreSearchResult, Map<Division, List<PhysicalStore>>>, PhysicalStore?> {
    override fun invoke(
        pair: Pair<StoreSearchResult, Map<Division, List<PhysicalStore>>>
    ): PhysicalStore? {
        val (result, physicalStores) = pair

        // Equality is exact and case-sensitive; on duplicate names the first in map iteration
        // order wins.
        return physicalStores.values.toList().flatten().firstOrNull {
            it.storeName == result.name
        }
    }
}
