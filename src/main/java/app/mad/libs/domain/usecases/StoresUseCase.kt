/*
 * Declares store lookups as Singles: stores holding a SKU near given coordinates, stores for a
 * map, cellular stores, searched stores and the stores of one Division.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.AvailableStore
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import io.reactivex.Single

interface StoresUseCase{
    fun getStoreBySkuAndLocation(
        division: Division,
        sku: String,
        coordinates: Coordinates
    ) : Single<List<AvailableStore>>
    /**
     * Both arguments default to null. The result pairs stores grouped by Division with a list of
     * PhysicalStoreFilterAttribute, and searchForStores likewise returns filters beside its store
     * list.
     */
    fun getStoresForMap(
        filters: List<PhysicalStoreFilterAttribute>? = null,
        coordinates: Coordinates? = null
    ): Single<Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>>

    fun getCellularStores(): Single<List<PhysicalStore>>

    fun searchForStores(
        searchTerm: String,
        acrossDivisions: List<Division>,
        withLimit: Int,
        currentLocation: Coordinates?,
        withFilters: List<PhysicalStoreFilterAttribute>? = null
    ): Single<Pair<List<PhysicalStore>, List<PhysicalStoreFilterAttribute>>>
    fun getStoresForDivision(divisions: Division): Single<List<PhysicalStore>>
}
