/*
 * Holds a product's average score, review count and HTML markup, with an optional domainKey.
 */
package app.mad.libs.mageclient.util.ratings

data class ProductRating(val averageScore: Double,
                         val totalReviews: Int,
                         val htmlString: String,
                         val domainKey: String = "")
