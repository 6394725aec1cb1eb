/*
 * Talks to the ratings HTTP service with OkHttp and Gson, building each URL as baseUrl plus a path
 * that embeds the app key. getKeys must run first: it fills the shared baseUrl and appKey, and
 * until then every fetch fails in appKey(). getAllProductsRatings also stores its result in a
 * shared list, which getPLPProductRating searches without any network call.
 */
package app.mad.libs.mageclient.util.ratings

import android.content.Context
import android.text.TextUtils
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.util.config.RemoteConfigService
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Product ratings and reviews from the ratings service named in the config (yotpo.url), with the
 * app key of the division's key set. Keys and the last list of ratings are shared by all
 * instances, so one read with getKeys serves the screens that only ask for ratings.
 */
class RatingAndReviewsService : RatingsAndReviewsProvider {

    override fun getKeys(context: Context, division: Division?) {
        // The key whose name parses to the requested division wins. A null division or no match
        // falls back to the first key, and an empty key list leaves appKey null.
        val yotpo = RemoteConfigService.getValidDynamicConfig(context).yotpo
        baseUrl = yotpo.url
        appKey = (yotpo.apiKeys.find { division != null && Division.fromString(it.name) == division }
            ?: yotpo.apiKeys.firstOrNull())?.appKey
    }

    /**
     * The product's score and count, and its reviews as an HTML page for the reviews web view.
     */
    override fun getProductRating(productId: String?): Single<ProductRating> = Single.fromCallable {
        // Runs on an io thread. A non-success status, an empty body or a missing key makes the
        // Single fail with IllegalStateException.
        val response = fetch("v1/widget/${appKey()}/products/$productId/reviews.json", WidgetResponse::class.java).response
        ProductRating(
            averageScore = response.bottomline.average_score,
            totalReviews = response.bottomline.total_review,
            htmlString = reviewsHtml(response.reviews.orEmpty()),
            domainKey = productId ?: ""
        )
    }.subscribeOn(Schedulers.io())

    /**
     * Reads only the cached list. A product that is not in it, including any product before the
     * first successful bulk fetch, gets score 0.0, 0 reviews and empty HTML.
     */
    override fun getPLPProductRating(productId: String?): ProductRating =
        ratings.find { it.domainKey == productId } ?: ProductRating(0.0, 0, "", productId ?: "")

    /**
     * Every rated product of the app; on failure the last list fetched (empty at first).
     */
    override fun getAllProductsRatings(): Single<List<ProductRating>> = Single.fromCallable {
        // The list is written to the shared cache on success, and onErrorReturn turns any failure
        // into the cached list.
        fetch("v1/apps/${appKey()}/bottom_lines", BottomLinesResponse::class.java).response.bottomlines.map {
            ProductRating(it.product_score, it.total_reviews, "", it.domain_key)
        }
    }
        .doOnSuccess { ratings = it }
        .onErrorReturn { ratings }
        .subscribeOn(Schedulers.io())

    private fun appKey(): String = appKey ?: throw IllegalStateException("No ratings keys read yet")

    /**
     * The body is read inside use, because OkHttp closes the response when the block ends.
     */
    private fun <T> fetch(path: String, type: Class<T>): T {
        val request = Request.Builder().url(baseUrl + path).build()
        val body = httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("Ratings request failed: ${response.code}")
            response.body?.string()
        }
        // Gson returns null for a null or empty body, which becomes an IllegalStateException here.
        return Gson().fromJson(body, type) ?: throw IllegalStateException("Empty ratings response")
    }

    /**
     * Each review becomes one div holding the star entity repeated score times (3 gives three
     * stars), then the title, text and author name. Text fields are HTML-escaped, and nulls become
     * empty. With no reviews the page is just the head and an empty body.
     */
    private fun reviewsHtml(reviews: List<Review>): String = reviews.joinToString(
        separator = "",
        prefix = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>",
        postfix = "</body></html>"
    ) { review ->
        "<div class=\"review\"><p>${"&#9733;".repeat(review.score)}</p>" +
            "<h4>${TextUtils.htmlEncode(review.title.orEmpty())}</h4>" +
            "<p>${TextUtils.htmlEncode(review.content.orEmpty())}</p>" +
            "<p><small>${TextUtils.htmlEncode(review.user?.display_name.orEmpty())}</small></p></div>"
    }

    /**
     * Gson fills these classes by matching property names to JSON keys, so the snake_case names
     * must stay as they are.
     */
    private class BottomLinesResponse(val response: BottomLines)
    private class BottomLines(val bottomlines: List<BottomLine>)
    private class BottomLine(val domain_key: String, val product_score: Double, val total_reviews: Int)

    private class WidgetResponse(val response: Widget)
    private class Widget(val bottomline: WidgetBottomLine, val reviews: List<Review>?)
    private class WidgetBottomLine(val average_score: Double, val total_review: Int)
    private class Review(val score: Int, val title: String?, val content: String?, val user: User?)
    private class User(val display_name: String?)

    companion object {
        private var baseUrl: String = ""
        private var appKey: String? = null
        private var ratings: List<ProductRating> = emptyList()

        /**
         * One lazily built OkHttpClient serves every request of every instance.
         */
        private val httpClient: OkHttpClient by lazy { OkHttpClient() }
    }
}
