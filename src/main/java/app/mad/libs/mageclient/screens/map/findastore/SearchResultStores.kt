/*
 * Builds search-list rows from stores, copying name, address and coordinates and leaving distance
 * null, then sorts them by distance.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult

object SearchResultStores : Function1<List<PhysicalStore>, List<StoreSearchResult>> {
    override fun invoke(it: List<PhysicalStore>): List<StoreSearchResult> {
        val stores = it.map {
            StoreSearchResult(
                name = it.storeName,
                address = it.physicalAddress,
                distance = null,
                coordinates = it.coordinates
            )
        }

        // With every distance null the comparator sees all rows as equal, and the stable sort
        // keeps input order.
        return stores.sortedWith(SearchResultStoresByDistanceComparator<StoreSearchResult>())
    }
}
