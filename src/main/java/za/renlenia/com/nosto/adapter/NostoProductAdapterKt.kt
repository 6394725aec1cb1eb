@file:JvmName("NostoProductAdapterKt")

package za.renlenia.com.nosto.adapter

import za.com.renlenia.nosto.api.fragment.NostoProductFragment
import za.renlenia.com.nosto.models.NostoProduct

/**
 * Throws if productId, name, listPrice, price or the "sku" attribute is null.
 */
@Throws(NostoParserNullException::class)
fun NostoProductFragment.asNostoProduct(): NostoProduct {
    return NostoProduct(
        productId = productId ?: throw NostoParserNullException(),
        name = name ?: throw NostoParserNullException(),
        priceLabel = emptyList(),
        price = listPrice ?: throw NostoParserNullException(),
        discountedPrice = price ?: throw NostoParserNullException(),
        currency = "ZAR",
        brand = brand ?: "",
        variations = emptyList(),
        category = "", //TODO: How the hell do we get category?
        categoryIds = "", //TODO: How the hell do we get category ids?
        tags1 = emptyList(),
        sku = attributes?.firstOrNull { it?.key == "sku" }?.value
            ?: throw NostoParserNullException(),
        url = url ?: ""
    )
}
