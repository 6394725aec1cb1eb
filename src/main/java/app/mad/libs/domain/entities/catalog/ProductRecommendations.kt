/*
 * Wraps a map from string keys to RecommendationGroup values, holding one group per key.
 */
package app.mad.libs.domain.entities.catalog

data class ProductRecommendations(val recommendations: Map<String, RecommendationGroup>)
