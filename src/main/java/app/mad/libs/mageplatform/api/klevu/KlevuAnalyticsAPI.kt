/*
 * Declares the Retrofit GET calls that report product clicks and search terms to Klevu analytics
 * as query parameters, with the paths taken relative to the base URL that the caller sets;
 * returning Completable means any response body is ignored.
 */
package app.mad.libs.mageplatform.api.klevu

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Query

interface KlevuAnalyticsAPI {
  /**
   * Callers normally leave out type and rating, so each click goes as clicked with an empty
   * rating.
   */
  @GET("analytics/productTracking")
  fun trackProductClick(
    @Query("klevu_apiKey") apiKey: String,
    @Query("klevu_productId") productId: String,
    @Query("klevu_type") type: String = "clicked",
    @Query("klevu_keywords") keywords: String,
    @Query("klevu_productName") productName: String,
    @Query("klevu_productUrl") productUrl: String,
    @Query("klevu_salePrice") salePrice: Double,
    @Query("klevu_rating") rating: String = "",
    @Query("klevu_rank") rank: Int
  ): Completable

  @GET("analytics/n-search/search")
  fun trackSearch(
    @Query("klevu_apiKey") apiKey: String,
    @Query("klevu_term") term: String,
    @Query("klevu_totalResults") totalResults: Int,
    @Query("klevu_shopperIP") shopperIP: String,
    @Query("klevu_typeOfQuery") typeOfQuery: String = "WILDCARD_AND"
  ): Completable
}
