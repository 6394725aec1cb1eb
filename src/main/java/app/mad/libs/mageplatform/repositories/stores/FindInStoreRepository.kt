package app.mad.libs.mageplatform.repositories.stores

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.AvailableStore

import io.reactivex.Single

/**
 * Looks up stores for one sku in a division, near the given coordinates.
 */
interface FindInStoreRepository {
    fun findStoresForSku(
            division: Division,
            sku: String,
            coordinates: Coordinates
    ): Single<List<AvailableStore>>
}
