/*
 * Fetches physical stores from the GraphQL API through Apollo and turns the returned store
 * fragments into domain PhysicalStore lists wrapped in RxJava Singles. Each method builds one
 * query, converts the Apollo call with toSingle, drops null entries and maps them through the
 * asDomainEntity adapters. fetchAllMRPStores keeps its last successful result and the filters and
 * coordinates that produced it in two fields, and returns that result again for a matching call.
 * The other methods share no state beyond the client. Requested filter attributes are always sent
 * as StoreAttributeInput pairs built from each attribute's code and value.
 */
package app.mad.libs.mageplatform.repositories.stores.providers

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.PhysicalStore
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageplatform.api.physicalstores.GetStoresQuery
import app.mad.libs.mageplatform.api.physicalstores.StoresForDivisionQuery
import app.mad.libs.mageplatform.api.physicalstores.StoresForPrimaryDivisionsQuery
import app.mad.libs.mageplatform.api.type.Location
import app.mad.libs.mageplatform.api.type.StoreAttributeInput
import app.mad.libs.mageplatform.api.type.StoreFilter
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.stores.StoresRepository
import app.mad.libs.mageplatform.repositories.stores.adapters.asDomainEntity
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class StoresGraphQLProvider @Inject constructor(
    apolloClientProvider: ApolloClientProvider
) : StoresRepository, GraphQLRepository {

    /**
     * Read once at construction and shared by every query in this class.
     */
    private val apolloClient: ApolloClient = apolloClientProvider.apolloClient
    /**
     * Holds the latest successful fetchAllMRPStores result, for the filters and coordinates in
     * currentStoresKey. It is set only in doOnSuccess.
     */
    private var currentStores: Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>? =
        null
    /**
     * Written together with currentStores in doOnSuccess. A call reuses the stored result only if
     * its own filters-and-coordinates pair is equal to this one when compared with ==.
     */
    private var currentStoresKey: Pair<List<PhysicalStoreFilterAttribute>?, Coordinates?>? = null


    override fun fetchMRPStores(division: Division): Single<List<PhysicalStore>> {
        // The division filter is a list holding just this division's code. CACHE_FIRST lets
        // Apollo's HTTP cache answer before the network is used. Null entries and entries without
        // a storeFragment are dropped before the list is mapped with this division.
        val query = GetStoresQuery(division_id = listOf(division.divisionCode).asInput())
        return apolloClient
            .query(query)
            .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
            .toSingle()
            .map { it.getStoresWithFilters.map { it?.fragments?.storeFragment }.filterNotNull().asDomainEntity(division) }
            .doOnError { Timber.e(it) }
    }

    /**
     * Queries with the fixed division id "11" and, unlike fetchMRPStores, sets no HTTP cache
     * policy. asDomainEntity is called here without a division argument.
     */
    override fun fetchCellularStores() = apolloClient.query(StoresForDivisionQuery(divison_id = "11"))
        .toSingle()
            .map { it.getStoreLocationByDivision.map { it?.fragments?.storeFragment }.filterNotNull().asDomainEntity() }
    .doOnError { Timber.e(it) }

    override fun fetchAllMRPStores(filters: List<PhysicalStoreFilterAttribute>?, coordinates: Coordinates?): Single<Pair<Map<Division, List<PhysicalStore>>, List<PhysicalStoreFilterAttribute>>> {
        // Once a call has succeeded, its result is returned for later calls on this instance
        // with the same filters and coordinates. Failed calls are not stored, so the next
        // call queries again.
        currentStores?.takeIf { currentStoresKey == (filters to coordinates) }?.let { return Single.just(it) }

        // A Location is built only when coordinates are given. Its third argument is fixed at
        // 3000.0 for every call.
        val inputCoordinates: Input<Location>? = coordinates?.let {
            Location(it.latitude, it.longitude, 3000.0.asInput()).asInput()
        }

        // The two branches build the same filter and differ only in whether a location argument is
        // passed. Without coordinates the location is left out of the query entirely.
        val query = if (inputCoordinates != null) {
            StoresForPrimaryDivisionsQuery(
                    filter = StoreFilter(
                            attribute = filters?.map {
                                StoreAttributeInput(
                                        code = it.code.asInput(),
                                        value = it.value.asInput()
                                )
                            }.asInput()
                    ).asInput(),
                    location = inputCoordinates
            )
        } else {
            StoresForPrimaryDivisionsQuery(
                    filter = StoreFilter(
                            attribute = filters?.map {
                                StoreAttributeInput(
                                        code = it.code.asInput(),
                                        value = it.value.asInput()
                                )
                            }.asInput()
                    ).asInput()
            )
        }

        // Results can come from two caches: Apollo's HTTP cache through CACHE_FIRST, and the
        // in-memory currentStores checked above.
        return apolloClient.query(query)
            .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
            .toSingle()
            .map { data ->
                val apparelStores = data.apparelStores.filterNotNull().map { it.fragments.storeFragment }
                val homeStores = data.homeStores.filterNotNull().map { it.fragments.storeFragment }
                val sportStores = data.sportStores.filterNotNull().map { it.fragments.storeFragment }

                // Pools the attribute entries of all apparel, home and sport stores together, so
                // each count below spans all three divisions. A store whose filter_attributes is
                // null adds nothing.
                val filterAttributes =
                    (apparelStores + homeStores + sportStores).mapNotNull { it.filter_attributes?.filterNotNull() }
                            .flatten()

                // count is the number of store attribute entries whose attribute_code equals
                // this code as a string. For example, three stores carrying "5" give code 5 a
                // count of 3. A null code is stored as 0 but compared as "null".
                val attributes = data.getStoreFilterAttributes.filterNotNull().map {
                    PhysicalStoreFilterAttribute(
                            code = it.code ?: 0,
                            value = it.name,
                            count = filterAttributes.count { storeFilterAttribute -> storeFilterAttribute.attribute_code == it.code.toString() }
                    )
                }

                // The map always has these three keys, even when a division returned no stores.
                // The same attributes list is attached to every division and also returned as the
                // second element of the pair.
                mapOf(
                        Division.Apparel to apparelStores.asDomainEntity(Division.Apparel, filterAttributes = attributes),
                        Division.Home to homeStores.asDomainEntity(Division.Home, filterAttributes = attributes),
                        Division.Sport to sportStores.asDomainEntity(Division.Sport, filterAttributes = attributes)
                ) to attributes
            }
            .doOnError { Timber.e(it) }
            .doOnSuccess {
                // doOnSuccess runs only after a successful mapping, so an error never overwrites
                // the stored result or its key.
                currentStores = it
                currentStoresKey = filters to coordinates
            }
    }

    /**
     * Unlike the other fetches, this one sets no HTTP cache policy and logs no errors. Its filter
     * attributes come straight from getStoreFilterAttributes through asDomainEntity, with no
     * counting against the returned stores.
     */
    override fun fetchStoresByTerm(
            searchTerm: String,
            withLimit: Int,
            currentCoordinates: Coordinates?,
            divisions: List<Division>,
            filters: List<PhysicalStoreFilterAttribute>?
    ): Single<Pair<List<PhysicalStore>, List<PhysicalStoreFilterAttribute>>> {
        // searchTerm, withLimit, the divisions and the filters are sent. currentCoordinates is used
        // only when mapping the results.
        return apolloClient.query(
                GetStoresQuery(
                        division_id = divisions.map { it.divisionCode }.asInput(),
                        filter = StoreFilter(
                                attribute = filters?.map {
                                    // The attribute pairs are built the same way as in
                                    // fetchAllMRPStores. The name and the limit are sent inside
                                    // the same StoreFilter as the attributes.
                                    StoreAttributeInput(
                                            code = it.code.asInput(),
                                            value = it.value.asInput()
                                    )
                                }.asInput(),
                                name = searchTerm.asInput(),
                                limit = withLimit.asInput()
                        ).asInput()
                )
        ).toSingle()
                .map { data ->
                    data.getStoresWithFilters.filterNotNull().map { it.fragments.storeFragment }
                        .asDomainEntity(currentCoordinates = currentCoordinates) to
                            data.getStoreFilterAttributes.filterNotNull().asDomainEntity()
                }
    }
}
