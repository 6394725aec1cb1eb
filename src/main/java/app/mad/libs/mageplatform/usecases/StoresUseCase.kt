/*
 * Exposes store lookups for maps, divisions, term search, SKU availability and cellular stores.
 * Each method forwards to a store repository, or to the find-in-store repository for the SKU case,
 * returning its Single unchanged. Both repositories are field-injected, so any call before
 * injection fails.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.AvailableStore
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageplatform.repositories.stores.FindInStoreRepository
import app.mad.libs.mageplatform.repositories.stores.StoresRepository
import io.reactivex.Single
import javax.inject.Inject

class StoresUseCase @Inject constructor() : app.mad.libs.domain.usecases.StoresUseCase {

    @Inject lateinit var findInStoreRepository: FindInStoreRepository
    @Inject lateinit var storesRepository: StoresRepository

    /**
     * The result pairs stores grouped by division with the filter attributes; both parameters are
     * passed through as nullable.
     */
    override fun getStoresForMap(
        filters: List<PhysicalStoreFilterAttribute>?,
        coordinates: Coordinates?
    ): Single<Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>> {
        return storesRepository.fetchAllMRPStores(filters, coordinates)
    }

    override fun getStoresForDivision(division: Division): Single<List<PhysicalStore>> {
        return storesRepository.fetchMRPStores(division)
    }

    override fun searchForStores(
        searchTerm: String,
        acrossDivisions: List<Division>,
        withLimit: Int,
        currentLocation: Coordinates?,
        withFilters: List<PhysicalStoreFilterAttribute>?
    ): Single<Pair<List<PhysicalStore>, List<PhysicalStoreFilterAttribute>>> {
        // Parameters are reordered for the repository: limit and location come before the
        // divisions list.
        return storesRepository.fetchStoresByTerm(searchTerm, withLimit, currentLocation, acrossDivisions, withFilters)
    }

    override fun getStoreBySkuAndLocation(
        division: Division,
        sku: String,
        coordinates: Coordinates
    ): Single<List<AvailableStore>> {
        // Only this method uses findInStoreRepository; the coordinates here are non-null, unlike
        // the other lookups.
        return findInStoreRepository.findStoresForSku(division, sku, coordinates)
    }

    override fun getCellularStores(): Single<List<PhysicalStore>> {
        return storesRepository.fetchCellularStores()
    }

}
