package app.mad.libs.mageplatform.extension

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageplatform.util.currency.CurrencyUtil

/**
 * Formats an amount with two decimals behind the currency symbol: "R" for the default, nothing for
 * "", so 150.0.toPriceString("") gives "150.00".
 */
fun Double.toPriceString(currencyCode: String? = null): String =
    CurrencyUtil.formatDoubleToCurrencyString(this, currencyCode)

/**
 * True when any element matches [predicate].
 */
fun <T> Iterable<T>.has(predicate: (T) -> Boolean): Boolean = any(predicate)

/**
 * The product type for a GraphQL __typename; types other than simple and virtual products count as
 * configurable, the type a product has by default.
 */
fun productTypeFromTypeName(typeName: String): Category.CategoryProduct.ProductType = when (typeName) {
    "SimpleProduct" -> Category.CategoryProduct.ProductType.Simple
    "VirtualProduct" -> Category.CategoryProduct.ProductType.Virtual
    else -> Category.CategoryProduct.ProductType.Configurable
}
