/*
 * Converts order items into the GraphQL input type and turns price text into numbers.
 */
package za.renlenia.com.nosto.models

import com.apollographql.apollo.api.Input

import za.com.renlenia.nosto.api.type.InputItem

fun NostoOrderItem.toPurchasedItem(): InputItem {
    return InputItem(
        name = Input.optional(name),
        priceCurrencyCode = Input.optional(priceCurrencyCode),
        productId = Input.optional(productId),
        quantity = Input.optional(quantity),
        skuId = Input.optional(skuId),
        unitPrice = Input.optional(unitPrice)
    )
}

/**
 * "ZAR" is removed before "R", so "ZAR 1 299.50" gives 1299.5. Text that still won't parse, such
 * as "1,299", gives 0.0.
 */
fun String.nostoPriceToDouble(): Double {
    return replace(" ", "")
        .replace("ZAR", "")
        .replace("R", "")
        .replace("$", "")
        .replace("USD", "")
        .trim().toDoubleOrNull() ?: 0.0
}
