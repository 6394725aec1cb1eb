/*
 * Holds an identified, titled list of category products offered as recommendations.
 */
package app.mad.libs.domain.entities.catalog

data class RecommendationGroup(
    val id: String,
    val title: String,
    val recommendedProducts: List<Category.CategoryProduct>
)
