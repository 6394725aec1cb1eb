/*
 * Converts Nosto recommendation models into the app's catalog entities. A Nosto category becomes a
 * NostoCategory, and each of its products is mapped by toCategoryProduct.
 */
package unnamed

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.NostoCategory
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.mageplatform.util.currency.CurrencyUtil

import za.renlenia.com.nosto.models.NostoProduct
import za.renlenia.com.nosto.models.NostoProductCategory

fun NostoProductCategory.toNostoCategory() = NostoCategory(
        name = name,
        products = products.map { it.toCategoryProduct() })

/**
 * Markdown is chosen when listPrice differs from price, and it receives the list price and then
 * the sale price as formatted currency strings. If the two are equal, for example both 100, only a
 * Standard price is built. The remaining positional fields get empty lists, empty strings or null,
 * with source Nosto and type Configurable.
 */
fun NostoProduct.toCategoryProduct() = Category.CategoryProduct(
        id,
        name,
        listOf(),
        if (listPrice != price) Price.Markdown(CurrencyUtil.formatDoubleToCurrencyString(listPrice.toDouble(), currencyCode),
                CurrencyUtil.formatDoubleToCurrencyString(price.toDouble(), currencyCode)) else Price.Standard(CurrencyUtil.formatDoubleToCurrencyString(price.toDouble(), currencyCode)),
        brand,
        listOf(),
        "",
        "",
        null,
        null,
        sku,
        Category.CategoryProduct.Source.Nosto,
        false,
        null,
        Category.CategoryProduct.ProductType.Configurable,
        url,
        false)
