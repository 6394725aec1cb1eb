/*
 * Wraps an ordered list of recommendation groups in one value.
 */
package za.renlenia.com.nosto.models

data class NostoRecommendations(val recommendations: List<RecommendationGroup>)
