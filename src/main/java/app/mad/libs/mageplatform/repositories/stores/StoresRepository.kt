package app.mad.libs.mageplatform.repositories.stores

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute

import io.reactivex.Single

interface StoresRepository {
    /**
     * Emits stores grouped by division, paired with the filter attributes list.
     */
    fun fetchAllMRPStores(
            filters: List<PhysicalStoreFilterAttribute>? = null,
            coordinates: Coordinates?
    ): Single<Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>>

    fun fetchCellularStores(): Single<List<PhysicalStore>>

    fun fetchMRPStores(divisions: Division): Single<List<PhysicalStore>>
    /**
     * Pairs the stores matching searchTerm, in the given divisions and carrying the given filters,
     * with a list of filter attributes; coordinates default to null.
     */
    fun fetchStoresByTerm(
            searchTerm: String,
            withLimit: Int,
            currentCoordinates: Coordinates? = null,
            divisions: List<Division>,
            filters: List<PhysicalStoreFilterAttribute>?
    ): Single<Pair<List<PhysicalStore>, List<PhysicalStoreFilterAttribute>>>
}
