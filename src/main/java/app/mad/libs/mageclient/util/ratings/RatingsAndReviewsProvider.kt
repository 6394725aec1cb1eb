/*
 * Contract for loading rating keys and fetching product ratings, either as an Rx Single or
 * synchronously.
 */
package app.mad.libs.mageclient.util.ratings

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import io.reactivex.Single

interface RatingsAndReviewsProvider {
    fun getKeys(context: Context, division: Division?)
    fun getProductRating(productId: String?): Single<ProductRating>
    fun getPLPProductRating(productId: String?): ProductRating
    fun getAllProductsRatings(): Single<List<ProductRating>>

    companion object {
        fun instance(): RatingsAndReviewsProvider {
            val provider = RatingAndReviewsService()
            // The returned Single is discarded, so this factory never subscribes to it.
            provider.getAllProductsRatings()
            return provider
        }
    }
}
