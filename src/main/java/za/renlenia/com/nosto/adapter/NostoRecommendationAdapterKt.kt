/*
 * Turns each non-null product-page result into a RecommendationGroup that keeps its divId and
 * title. A null page list or product list becomes empty.
 */
@file:JvmName("NostoRecommendationAdapterKt")

package za.renlenia.com.nosto.adapter

import za.com.renlenia.nosto.api.GetProductRecommendationsMutation
import za.renlenia.com.nosto.models.NostoRecommendations
import za.renlenia.com.nosto.models.RecommendationGroup

fun GetProductRecommendationsMutation.Pages.toRecommendations(): NostoRecommendations {
    return NostoRecommendations(
        recommendations = forProductPage?.filterNotNull()?.map {
            RecommendationGroup(
                products = it.primary?.filterNotNull()
                    ?.mapNotNull {
                        // A product that fails conversion is dropped here instead of failing the
                        // group. If three products are returned and the second lacks a price, the
                        // group keeps the other two.
                        try {
                            it.fragments?.nostoProductFragment?.asNostoProduct()
                        } catch (e: Exception) {
                            null
                        }
                    }
                    ?: emptyList(),
                divId = it.divId,
                title = it.resultTitle
            )
        } ?: emptyList()
    )
}
