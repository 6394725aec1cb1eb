/*
 * Returns a copy of the store list mapped to the view model's division, or an empty list when that
 * division has no entry; the filter attributes are ignored.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute

import kotlin.Pair

internal class StoresForDivision(
    private val model: BagDeliveryViewModel
) : (Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>) -> List<PhysicalStore> {
    override fun invoke(
        it: Pair<Map<Division,
            List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>
    ) = it.first[model.division]?.toList() ?: emptyList()
}
