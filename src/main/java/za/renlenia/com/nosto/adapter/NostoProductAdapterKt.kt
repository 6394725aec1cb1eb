/*
 * Converts a Nosto product fragment into a NostoProduct. The id, name, list price, price and sku
 * are required and throw NostoParserNullException when missing, while a null brand or url becomes
 * an empty string. Thumbnails, colours and labels are always empty, and the currency is always
 * ZAR.
 */
@file:JvmName("NostoProductAdapterKt")

package za.renlenia.com.nosto.adapter

import za.com.renlenia.nosto.api.fragment.NostoProductFragment
import za.renlenia.com.nosto.models.NostoProduct

@Throws(NostoParserNullException::class)
fun NostoProductFragment.asNostoProduct(): NostoProduct {
    // The sku is the value of the first attribute whose key is "sku". Given attributes [colour,
    // sku=null, sku="A1"], the first match has a null value, so this throws even though a later
    // entry holds a value.
    return NostoProduct(
        id = productId ?: throw NostoParserNullException(),
        name = name ?: throw NostoParserNullException(),
        thumbnails = emptyList(),
        listPrice = listPrice ?: throw NostoParserNullException(),
        price = price ?: throw NostoParserNullException(),
        currencyCode = "ZAR",
        brand = brand ?: "",
        colours = emptyList(),
        badge = "",
        statusLabel = "",
        labels = emptyList(),
        sku = attributes?.firstOrNull { it?.key == "sku" }?.value
            ?: throw NostoParserNullException(),
        url = url ?: ""
    )
}
