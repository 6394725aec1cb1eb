/*
 * Wraps a GraphQL backend for event logging and recommendations. Each call first gets a session id
 * through sessionToken, then sends a mutation carrying that id through the Apollo client, and
 * turns the reply into an Rx Single or Completable. Session ids live in a companion map keyed by
 * auth token, so every client with the same token reuses one session. Clients themselves are
 * cached per config by instance. Methods that return Single or Completable leave subscription to
 * the caller, while the methods returning Unit subscribe on the io scheduler themselves and only
 * log the outcome.
 */
package za.renlenia.com.nosto

import android.content.Context
import android.util.Base64
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber
import za.com.renlenia.nosto.api.CreateNewSessionMutation
import za.com.renlenia.nosto.api.GetCartRecommendationsMutation
import za.com.renlenia.nosto.api.GetProductRecommendationsMutation
import za.com.renlenia.nosto.api.LogCartViewedMutation
import za.com.renlenia.nosto.api.LogCategoryViewedMutation
import za.com.renlenia.nosto.api.LogOrderPlacedMutation
import za.com.renlenia.nosto.api.LogProductViewedMutation
import za.com.renlenia.nosto.api.MergeSessionMutation
import za.com.renlenia.nosto.api.type.InputCart
import za.com.renlenia.nosto.api.type.InputOrderEntity
import za.renlenia.com.nosto.adapter.asNostoCategory
import za.renlenia.com.nosto.adapter.toRecommendations
import za.renlenia.com.nosto.apollo.ApolloAuthInterceptor
import za.renlenia.com.nosto.apollo.NostoApolloClient
import za.renlenia.com.nosto.models.NostoOrderItem
import za.renlenia.com.nosto.models.NostoProductCategory
import za.renlenia.com.nosto.models.NostoRecommendations
import za.renlenia.com.nosto.models.toPurchasedItem

/**
 * A client for logging events to Nosto and fetching recommendations from it.
 *
 * There can be multiple Nosto instances. Instances of NostoClient are stored in a map,
 * the key being the NostoConfig. If a client already exists for the config, it will be returned.
 *
 * Session ids are cached per authToken. If a customer logs in, we will merge all existing sessions.
 */

class NostoClient private constructor(context: Context, nostoConfig: NostoConfig) {
    val baseUrl = nostoConfig.baseUrl
    val authToken = nostoConfig.authToken

    /**
     * Property initializers run top to bottom, so authToken must be declared above this line and
     * base64token above apolloClient, or the interceptor would receive an uninitialized value. For
     * token "abc" the text ":abc" encodes to "OmFiYw==", with no line breaks because of NO_WRAP.
     */
    val base64token = base64EncodeToken()

    internal val apolloClient: NostoApolloClient = NostoApolloClient(
        context = context,
        baseUrl = baseUrl,
        interceptor = ApolloAuthInterceptor(base64token)
    )

    private fun base64EncodeToken(): String {
        val binaryData = ":$authToken".toByteArray(Charset.forName("UTF-8"))
        return Base64.encodeToString(binaryData, Base64.NO_WRAP)
    }

    /**
     * The cache is checked when this method is called, not when the Single is subscribed. On a hit
     * the stored id is emitted directly. On a miss a new session is created, and a null session in
     * the reply becomes an error in the Single.
     */
    private fun sessionToken(): Single<String> =
        sessionIds[authToken]?.let { Single.just(it) }
            ?: apolloClient.apolloClient.mutate(CreateNewSessionMutation())
                .toSingle()
                .map { response ->
                    val sessionId =
                        response.data?.newSession ?: throw Exception("Null session token for Nosto")
                    // If a concurrent call stored an id first, putIfAbsent returns that earlier id
                    // and it wins, so all callers for one token settle on the first stored
                    // session.
                    sessionIds.putIfAbsent(authToken, sessionId) ?: sessionId
                }

    /**
     * Nothing is sent until the returned Completable is subscribed, and any failure reaches the
     * subscriber's error path.
     */
    fun logProductViewed(sku: String, ref: String = "nosto-page-product1"): Completable {
        return sessionToken().flatMapCompletable { sessionId ->
            apolloClient.apolloClient.mutate(
                LogProductViewedMutation(sessionId, sku, ref)
            ).toSingle().toCompletable()
        }
    }

    /**
     * Runs the merge for every client cached in the companion map, not just this one. Each merge
     * is subscribed independently, so one failure does not stop the others.
     */
    fun mergeSessions(customerRef: String) {
        clientMap.values.forEach { client ->
            client.mergeSession(customerRef)
        }
    }

    /**
     * Runs as fire-and-forget on the io scheduler. A failure is only logged and is never reported
     * back to mergeSessions.
     */
    protected fun mergeSession(customerRef: String) {
        sessionToken().flatMapCompletable { sessionId ->
            apolloClient.apolloClient.mutate(
                MergeSessionMutation(sessionId, customerRef, "UserLoggedIn")
            ).toSingle().toCompletable()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { },
                { Timber.e("Failed to merge nosto sessions") }
            )
    }

    /**
     * When the reply has no pages, or they convert to null, the Single fails with "No
     * recommendations found." instead of emitting an empty result.
     */
    fun recommendedProducts(productId: String, sku: String): Single<NostoRecommendations> =
        sessionToken().flatMap { sessionId ->
            apolloClient.apolloClient.mutate(
                GetProductRecommendationsMutation(
                    id = sessionId,
                    productId = productId
                )
            )
                .toSingle()
                .map { response ->
                    return@map response.data?.updateSession?.pages?.toRecommendations()
                        ?: throw Exception("No recommendations found.")
                }
        }


    fun recommendedCartProducts(
        cartValue: Double,
        productList: List<NostoOrderItem>
    ): Single<List<NostoProductCategory>> {
        // The items are converted before the session is fetched, so a conversion failure throws
        // here, outside the returned Single.
        val langs = productList.map { it.toPurchasedItem() }
        return sessionToken().flatMap { sessionId ->
            apolloClient.apolloClient.mutate(
                GetCartRecommendationsMutation(
                    id = sessionId,
                    value = cartValue,
                    cart = InputCart(Input.optional(langs))
                )
            ).toSingle().map {
                val list = it.data?.updateSession?.pages?.forCartPage
                // Each entry is converted on its own. A null entry or one whose conversion throws
                // is dropped, so for three entries where one throws and one is null the result has
                // one category. A missing list yields an empty list rather than an error.
                list?.mapNotNull {
                    try {
                        it?.asNostoCategory()
                    } catch (e: Exception) {
                        null
                    }
                } ?: emptyList()
            }
        }
    }

    /** Converts an [ApolloQueryCall] to a [Single] for easier error handling and RX operators **/
    internal fun <T> ApolloQueryCall<T>.toSingle(): Single<Unsafe<T>> =
        Single.fromObservable(Rx2Apollo.from(this)).map {
            // Only the response data is kept and wrapped, so callers must null-check Unsafe.data
            // themselves.
            Unsafe(it.data)
        }

    /** Converts an [ApolloMutationCall] to a [Single] for easier error handling and RX operators **/
    internal fun <T> ApolloMutationCall<T>.toSingle(): Single<Unsafe<T>> =
        Single.fromObservable(Rx2Apollo.from(this)).map {
            Unsafe(it.data)
        }

    /**
     * Subscribes itself on the io scheduler and returns nothing, so callers cannot observe or
     * cancel the request.
     */
    fun logCartViewed() {
        sessionToken().flatMap { sessionId ->
            apolloClient.apolloClient.mutate(LogCartViewedMutation(id = sessionId))
                .toSingle()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ d ->
                Timber.e("Successfully logged Nosto Cart Viewed")
            }, { e ->
                Timber.e("Failed to log Nosto Cart Viewed")
            })
    }


    /**
     * The same order number is sent both as the mutation argument and as the order entity number,
     * and the status is fixed to "Processing".
     */
    fun logPlaceOrderViewed(orderNumber: String, items: List<NostoOrderItem>) {
        sessionToken().flatMap { sessionId ->
            apolloClient.apolloClient.mutate(
                LogOrderPlacedMutation(
                    id = sessionId,
                    orderNumber = orderNumber,
                    order = InputOrderEntity(
                        number = orderNumber,
                        orderStatus = "Processing",
                        purchasedItems = items.map { it.toPurchasedItem() }
                    )
                )
            )
                .toSingle()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ d ->
                Timber.e("Successfully logged Nosto Last Order Viewed")
            }, { e ->
                Timber.e("Failed to log Nosto Category Viewed")
            })
    }

    /**
     * A fire-and-forget wrapper over logProductViewed that uses the default ref.
     */
    fun productViewed(itemSku: String) {
        logProductViewed(itemSku)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                Timber.e("Successfully logged Nosto Product Viewed")
            }, { e ->
                Timber.e("Failed to log Nosto Product Viewed")
            })
    }


    /**
     * The default path prefixes the name with a slash, so "Shoes" is sent with route "/Shoes".
     */
    fun logCategoryViewed(categoryName: String, categoryPath: String = "/${categoryName}") {
        sessionToken().flatMap { sessionId ->
            apolloClient.apolloClient.mutate(
                LogCategoryViewedMutation(
                    id = sessionId,
                    catName = categoryName,
                    catRoute = categoryPath
                )
            )
                .toSingle()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ d ->
            }, { e ->
                Timber.e("Failed to log Nosto Category Viewed")
            })
    }

    companion object {
        /**
         * Shared by every client instance, so session ids are reused across configs that hold the
         * same auth token.
         */
        private val sessionIds = ConcurrentHashMap<String, String>()
        /**
         * Holds one client per config. NostoConfig serves as the key here, so the equals and
         * hashCode of NostoConfig decide whether two configs share a client.
         */
        protected var clientMap = mutableMapOf<NostoConfig, NostoClient>()

        fun instance(
            context: Context,
            nostoConfig: NostoConfig
        ): NostoClient {
            // Stored values are non-null, so when the key exists the cached client is returned. A
            // new client is built and stored only when the config has not been seen before.
            val nostoClient = if (clientMap.containsKey(nostoConfig)) {
                clientMap[nostoConfig] ?: NostoClient(context, nostoConfig).also {
                    clientMap[nostoConfig] = it
                }
            } else {
                NostoClient(context, nostoConfig).also {
                    clientMap[nostoConfig] = it
                }
            }
            return nostoClient
        }
    }

    /** Used to indicate to the consumer of these api response that they may have missing/corrupt data **/
    data class Unsafe<T>(val data: T?)
}
