/*
 * Builds a NostoProductCategory from the cart-page result, with the title defaulting to "Complete
 * The Look". Null products are skipped, but any product that fails conversion throws and fails the
 * whole category.
 */
@file:JvmName("NostoProductCategoryAdapterKt")

package za.renlenia.com.nosto.adapter

import za.com.renlenia.nosto.api.GetCartRecommendationsMutation
import za.renlenia.com.nosto.models.NostoProductCategory

@Throws(NostoParserNullException::class)
fun GetCartRecommendationsMutation.ForCartPage.asNostoCategory(): NostoProductCategory {
    return NostoProductCategory(
        name = resultTitle ?: "Complete The Look",
        products = primary?.mapNotNull { it?.fragments?.nostoProductFragment?.asNostoProduct() }
            ?: emptyList()
    )
}
