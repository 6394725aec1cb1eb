/*
 * Declares a Retrofit endpoint for a Klevu search that returns an RxJava Single of
 * KlevuSearchResult, plus a store-code-to-ticket lookup and a base URL. Callers supply a ticket,
 * usually from Ticket, along with an analytics key and a term. Every other query parameter has a
 * default, and Retrofit leaves out parameters whose value is null.
 */
package app.mad.libs.mageplatform.api.klevu

import app.mad.libs.mageplatform.repositories.search.types.KlevuSearchResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface KlevuSearchAPI {
    /**
     * The path is relative, so it is appended to the base URL of the Retrofit instance that
     * creates this interface.
     */
    @GET("n-search/search")
    fun search(
        @Query("ticket") ticket: String,
        @Query("analyticsApiKey") analyticsApiKey: String,
        @Query("term") term: String,
        @Query("paginationStartsFrom") paginationStartsFrom: Int = 0,
        @Query("sortPrice") sortPrice: Boolean = false,
        @Query("klevu_priceInterval") klevu_priceInterval: Int = 500,
        @Query("noOfResults") noOfResults: Int = 20,
        @Query("ipAddress") ipAddress: String? = null,
        @Query("applyFilters") applyFilters: String = "",
        @Query("klevuFetchPopularTerms") klevuFetchPopularTerms: Boolean = false,
        @Query("fetchMinMaxPrice") fetchMinMaxPrice: Boolean = true,
        @Query("klevu_multiSelectFilters") klevu_multiSelectFilters: Boolean = true,
        @Query("klevuSort") klevuSort: String = "rel",
        @Query("enableFilters") enableFilters: Boolean = true,
        @Query("visibility") visibility: String = "search",
        @Query("category") category: String = "KLEVU_PRODUCT",
        @Query("sv") sv: String = "20.0.0",
        @Query("lsqt") lsqt: String? = null,
        @Query("responseType") responseType: String = "json",
        @Query("resultForZero") resultForZero: Int? = null,
        @Query("autoComplete") autoComplete: Boolean = true
    ): Single<KlevuSearchResult>

    object Ticket {
        // Keys are matched exactly and are case-sensitive.
        private var ticketMap: Map<String, String> = mapOf(
            "apparel-za" to "KLEVU_TICKET_APPAREL_PLACEHOLDER",
            "home-za" to "KLEVU_TICKET_HOME_PLACEHOLDER",
            "sport-za" to "KLEVU_TICKET_SPORT_PLACEHOLDER"
        )
        // An unknown store code returns an empty string, not null.
        fun ticketNumberForStoreCode(storeCode: String): String = ticketMap[storeCode] ?: ""
    }

    companion object {
        /**
         * The trailing slash makes Retrofit add the relative path after "cloud-search/" instead of
         * replacing that segment.
         */
        val baseURL = "https://eucs23.ksearchnet.com/cloud-search/"
    }
}
