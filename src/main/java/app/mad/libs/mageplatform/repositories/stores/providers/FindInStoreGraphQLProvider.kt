/*
 * Looks up which physical stores stock a SKU near a coordinate by sending a GraphQL query through
 * an Apollo client. Each row in the response is mapped to an AvailableStore wrapping a
 * PhysicalStore. In that PhysicalStore only the id, code, name, division and distance come from
 * the row; every other field is empty, null or zero. The result is an RxJava Single, and a null
 * store list in the response becomes a PlatformException.UnexpectedNullException error.
 */
package app.mad.libs.mageplatform.repositories.stores.providers

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.AvailableStore
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.physicalstores.BricksStoreSkuStockQuery
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.stores.FindInStoreRepository
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.ApolloClient

import io.reactivex.Single

import javax.inject.Inject

class FindInStoreGraphQLProvider @Inject constructor(apolloClientProvider: ApolloClientProvider) :
    FindInStoreRepository, GraphQLRepository {

    /**
     * Read once at construction, so every query made by this instance goes through the same
     * ApolloClient.
     */
    private val client: ApolloClient = apolloClientProvider.apolloClient

    /**
     * The Single emits one AvailableStore per returned row, in response order. The given
     * coordinates are only sent to the query and never copied into the results, so each
     * PhysicalStore gets Coordinates(0.0, 0.0).
     */
    override fun findStoresForSku(
        division: Division,
        sku: String,
        coordinates: Coordinates
    ): Single<List<AvailableStore>> {

        // minimumQuantity is fixed at 1, so only stores holding stock are asked for. Latitude and
        // longitude are sent as their Double string forms.
        val query = BricksStoreSkuStockQuery(
            sku,
            coordinates.latitude.toString(),
            coordinates.longitude.toString(),
            minimumQuantity = 1.asInput()
        )

        // The exception thrown inside map reaches the subscriber as the Single's error rather than
        // escaping this call. A null row inside the list is not dropped: it becomes a store with
        // empty id and name, distance 0 and quantity 0.
        return client.query(query)
            .toSingle()
            .map { storesResponse ->
                storesResponse.bricksStoreSkuStock?.map {
                    // The distance string is parsed twice. For "2.5km", the store's distance falls
                    // back to 0.0 because of the suffix. The available store's distance strips "km"
                    // first and gets 2.5f.
                    AvailableStore(
                        PhysicalStore(
                            storeId = it?.storeLocationId ?: "",
                            division = division,
                            storeCode = it?.storeLocationId ?: "",
                            storeName = it?.storeDescription ?: "",
                            coordinates = Coordinates(0.0, 0.0),
                            physicalAddress = "",
                            distance = it?.distance?.toDoubleOrNull() ?: 0.0,
                            province = null,
                            country = null,
                            city = "",
                            postalCode = null,
                            telephone = "",
                            storeAttributes = null,
                            operatingHours = emptyList()
                        ),
                        distance = it?.distance?.replace("km", "")?.toFloatOrNull() ?: 0f,
                        quantity = it?.quantity ?: 0
                    )
                } ?: throw PlatformException.UnexpectedNullException
            }
    }

}
