/*
 * Pairs a captured search result with the division-to-stores map from a map-and-filters pair,
 * dropping the filter attributes; the output matches the input of the store lookup objects.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult

/**
 * The same result is returned with every input passed to invoke.
 */
class NewStoreSelectedResultPair(private val result: StoreSearchResult) :
    Function1<Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>, Pair<StoreSearchResult, Map<Division, List<PhysicalStore>>>> {
    override fun invoke(
        it: Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>
    ): Pair<StoreSearchResult, Map<Division, List<PhysicalStore>>> {
        return Pair(result, it.first)
    }
}
