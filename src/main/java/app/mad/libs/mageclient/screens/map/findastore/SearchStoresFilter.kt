/*
 * Filters all stores, across divisions, to those whose name contains the search term and whose
 * division is in the selected list.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore

object SearchStoresFilter :
    Function1<Triple<String, Map<Division, List<PhysicalStore>>, List<Division>>, List<PhysicalStore>> {
    override fun invoke(it: Triple<String, Map<Division, List<PhysicalStore>>, List<Division>>): List<PhysicalStore> {
        val searchTerm = it.first
        val allStores = it.second.values.toList().flatten()
        val divisions = it.third

        return allStores.filter { store ->
            store.storeName.contains(searchTerm, ignoreCase = true) &&
                divisions.contains(store.division)
        }
    }
}
