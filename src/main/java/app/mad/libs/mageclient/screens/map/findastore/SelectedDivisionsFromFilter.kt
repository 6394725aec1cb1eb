/*
 * Returns every division that has an entry in the stores map, in the map's key order; the filter
 * attributes in the input pair are not read.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute

object SelectedDivisionsFromFilter :
    Function1<Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>, List<Division>> {
    override fun invoke(it: Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>): List<Division> {
        val data = it.first
        return data.keys.toList()
    }
}
