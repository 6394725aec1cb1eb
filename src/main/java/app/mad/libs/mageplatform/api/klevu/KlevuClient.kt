/*
 * Wraps Klevu search and analytics calls for one store configuration, with clients cached by host,
 * key and store code. Search methods send paged or category-scoped queries through a Retrofit
 * service built on first use. searchForTerm remembers its latest result and trackSearchTerm
 * remembers the latest tracked term. The analytics calls read that state, so a click report
 * carries the last tracked term and a search report carries the total from the last successful
 * searchForTerm; both run on the IO scheduler and their outcome is not observed.
 */
package app.mad.libs.mageplatform.api.klevu

import app.mad.libs.mageplatform.repositories.search.types.KlevuSearchResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class KlevuClient private constructor(
  val config: KlevuStoreConfig
) {

  /**
   * Set only by searchForTerm; trackSearchTerm reads it for the result total.
   */
  private var mostRecentSearch: KlevuSearchResult? = null
  /**
   * Sent as the keywords of each product click.
   */
  var mostRecentAnalyticsSearchTerm: String = ""
    private set

  companion object {
    // One client per search host, API key and store code
    private val instances: MutableMap<String, KlevuClient> = mutableMapOf()
    /**
     * Returns the cached client when the key matches, so callers with the same config also share
     * its remembered search and term.
     */
    fun instance(config: KlevuStoreConfig): KlevuClient {
      val key = buildKey(config)
      if (instances.containsKey(key)) return instances[key]!!
      val instance = KlevuClient(config)
      instances[key] = instance
      return instance
    }

    private fun buildKey(config: KlevuStoreConfig): String {
      return "${config.cloudSearchUrl}_${config.apiKey}_${config.storeCode}"
    }
  }

  /**
   * Paths resolve under the cloud-search path of the configured host.
   */
  private val klevuAPI: KlevuSearchAPI by lazy {
    Retrofit.Builder()
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl("https://${config.cloudSearchUrl}/cloud-search/")
      .build().create(KlevuSearchAPI::class.java)
  }

  private val klevuStatsAPI: KlevuAnalyticsAPI by lazy {
    Retrofit.Builder()
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl("https://${config.analyticsUrl}")
      .build().create(KlevuAnalyticsAPI::class.java)
  }

  fun searchForTerm(
    term: String,
    pageNumber: Int,
    pageSize: Int,
    filters: List<String>?,
    sort: String = "rel"
  ): Single<KlevuSearchResult> {
    // pageNumber is 1-based: page 3 of size 20 starts from 40. Null filters send an empty string;
    // the result is kept for trackSearchTerm.
    return klevuAPI.search(
      ticket = config.apiKey,
      term = term,
      analyticsApiKey = config.apiKey,
      paginationStartsFrom = (pageNumber - 1) * pageSize,
      noOfResults = pageSize,
      applyFilters = filters?.joinToString(";;") ?: "",
      klevuSort = sort
    )
      .doOnSuccess { mostRecentSearch = it }
  }

  /**
   * Page numbers below 1 are clamped, so pages 0 and 1 both start from offset 0, and page 2 of
   * size 10 starts from 10.
   */
  fun searchForStores(term: String, pageNumber: Int, pageSize: Int): Single<KlevuSearchResult> {
    return klevuAPI.search(
      ticket = config.apiKey,
      term = term,
      analyticsApiKey = config.apiKey,
      paginationStartsFrom = (pageNumber - 1).coerceAtLeast(0) * pageSize,
      noOfResults = pageSize,
      category = "KLEVU_CMS"
    )
  }

  /**
   * Asks for a single result and returns only its autocomplete list, or an empty list when that is
   * null.
   */
  fun searchSuggestions(term: String): Single<List<String>> {
    return klevuAPI.search(
      ticket = config.apiKey, term = term, analyticsApiKey = config.apiKey,
      noOfResults = 1

    ).map { r -> r.autoComplete.orEmpty() }
  }

  /**
   * Searches with the term * and no category, asking for up to count results.
   */
  fun trendingProducts(count: Int): Single<KlevuSearchResult> =
    klevuAPI.search(
      ticket = config.apiKey, term = "*", analyticsApiKey = config.apiKey,
      noOfResults = count
    )

  fun suggestedCategories(term: String): Single<KlevuSearchResult> {
    return klevuAPI.search(
      ticket = config.apiKey, term = term, analyticsApiKey = config.apiKey,
      paginationStartsFrom = 0, noOfResults = 20, category = "KLEVU_CATEGORY"
    )
  }

  fun trendingCategory(count: Int): Single<KlevuSearchResult> {
    return klevuAPI.search(
      ticket = config.apiKey, term = "*", analyticsApiKey = config.apiKey,
      noOfResults = count, category = "KLEVU_CATEGORY"
    )
  }

  /**
   * Reports 0 results when no searchForTerm has succeeded yet; the shopper IP is sent empty and
   * the empty error handler drops any failure.
   */
  fun trackSearchTerm(term: String) {
    mostRecentAnalyticsSearchTerm = term
    klevuStatsAPI.trackSearch(
      apiKey = config.apiKey,
      term = term,
      totalResults = mostRecentSearch?.meta?.totalResultsFound ?: 0,
      shopperIP = ""
    ).subscribeOn(Schedulers.io())
      .observeOn(Schedulers.newThread())
      .subscribe({}, {})
  }

  /**
   * A missing URL is sent as an empty string and a missing price as 0.0.
   */
  fun trackProductClick(
    productId: String,
    productName: String,
    rank: Int,
    url: String?,
    price: Double?
  ) {
    klevuStatsAPI.trackProductClick(
      apiKey = config.apiKey,
      productId = productId,
      keywords = mostRecentAnalyticsSearchTerm,
      productName = productName,
      productUrl = url ?: "",
      salePrice = price ?: 0.0,
      rank = rank
    ).subscribeOn(Schedulers.io())
      .observeOn(Schedulers.newThread())
      .subscribe({}, {})
  }
}
