/*
 * Finds the store chosen from a search result, given the result paired with stores by division and
 * filter attributes; the attributes play no part.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult

object NewStoreSelectedFromNested :
    Function1<Pair<StoreSearchResult,
            Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>>, PhysicalStore?> {
    override fun invoke(
        it: Pair<
                StoreSearchResult,
                Pair<
                        Map<Division, List<PhysicalStore>>,
                        List<PhysicalStoreFilterAttribute>
                        >
                >
    ): PhysicalStore? {
        val result = it.first

        // All division lists are flattened and the first exact, case-sensitive name match wins, so
        // duplicate names resolve by map order; no match gives null.
        return it.second.first.values.toList().flatten().firstOrNull {
            it.storeName == result.name
        }
    }
}
