/*
 * Bundles products with a nullable divId and an optional title that defaults to null.
 */
package za.renlenia.com.nosto.models

data class RecommendationGroup(
    val products: List<NostoProduct>,
    val divId: String?,
    val title: String? = null
)
