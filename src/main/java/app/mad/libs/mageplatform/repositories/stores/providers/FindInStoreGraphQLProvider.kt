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

    private val client: ApolloClient = apolloClientProvider.apolloClient

    override fun findStoresForSku(
        division: Division,
        sku: String,
        coordinates: Coordinates
    ): Single<List<AvailableStore>> {

        // perPage is fixed at 1, so each call requests one store per page. Latitude and longitude
        // are sent as their Double string forms.
        val query = BricksStoreSkuStockQuery(
            sku,
            coordinates.latitude.toString(),
            coordinates.longitude.toString(),
            perPage = 1.asInput()
        )

        // A null store list fails the Single with UnexpectedNullException. Null entries are not
        // dropped; they become stores with empty ids and zero stock.
        return client.query(query)
            .toSingle()
            .map { storesResponse ->
                storesResponse.bricksStoreSkuStock?.map {
                    // The distance string is parsed twice. For "2.5km", estimatedDistance falls
                    // back to 0.0 because of the suffix. distanceFromUser strips "km" first and
                    // gets 2.5f.
                    AvailableStore(
                        PhysicalStore(
                            id = it?.storeLocationId ?: "",
                            division = division,
                            storeId = it?.storeLocationId ?: "",
                            location = it?.storeDescription ?: "",
                            coordinates = Coordinates(0.0, 0.0),
                            estimatedTime = "",
                            estimatedDistance = it?.distance?.toDoubleOrNull() ?: 0.0,
                            imageUrl = "",
                            openingHours = null,
                            phone = "",
                            rating = null,
                            address = "",
                            null,
                            openingHoursOrder = emptyList()
                        ),
                        distanceFromUser = it?.distance?.replace("km", "")?.toFloatOrNull() ?: 0f,
                        stockLevel = it?.quantity ?: 0
                    )
                } ?: throw PlatformException.UnexpectedNullException
            }
    }

}
