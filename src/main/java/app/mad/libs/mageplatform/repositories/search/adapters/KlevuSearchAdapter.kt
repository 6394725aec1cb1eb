/*
 * Turns a KlevuSearchResult into domain entities, either product search results or store search
 * results. asDomainEntity keeps only results with a non-blank sku and builds each product through
 * the private id, price and sku helpers. It then passes the whole response, with the caller's
 * applied filters, to toSortFilterSet. asStore filters results by name markers and slices the
 * store id, name and division out of each name.
 */
package app.mad.libs.mageplatform.repositories.search.adapters

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryMinMaxPrice
import app.mad.libs.domain.entities.catalog.FilterOption
import app.mad.libs.domain.entities.catalog.FilterOptionValue
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.domain.entities.search.SearchResult
import app.mad.libs.domain.entities.search.StoreSearchResult
import app.mad.libs.mageplatform.extension.has
import app.mad.libs.mageplatform.repositories.search.types.KlevuSearchResult

/**
 * Keeps the part of the id before its first hyphen, so "123-4" gives "123"; an id with no hyphen
 * is kept whole.
 */
private fun searchId(result: KlevuSearchResult.Result) = result.id.substringBefore("-") ?: result.itemGroupId ?: ""

// A standard price when the unit price equals the sale price, otherwise a markdown from unit to sale price.
private fun createPrice(result: KlevuSearchResult.Result): Price {
    val salePrice = result.salePrice
    val regularPrice = result.oldPrice
    val unitPrice = result.price

    // Prices are compared as parsed doubles, so "100" equals "100.00" and two missing prices also
    // match; price "100" with salePrice "79.5" gives a markdown from "R100.00" to "R79.50".
    return if (unitPrice?.toDoubleOrNull() == salePrice?.toDoubleOrNull()) {
        Price.Standard(
             "R" + "%.2f".format(unitPrice?.toDoubleOrNull() ?: 0.00)
        )
    } else {
        Price.Markdown(
             "R" + "%.2f".format(unitPrice?.toDoubleOrNull() ?: 0.00),
             "R" + "%.2f".format(salePrice?.toDoubleOrNull() ?: 0.00)
        )
    }
}

private fun buildSkuForSearch(result: KlevuSearchResult.Result) : String {
    // Cuts at the first hyphen, then at the first semicolon, so both "AB;1-2" and "AB-1;2" give
    // "AB"; a null sku gives an empty string.
    return result.sku?.substringBefore("-")?.substringBefore(";") ?: ""
}

/**
 * Total count prefers totalResultsFound over noOfResults, while thumbnails, colours and categories
 * stay empty and pagination is null.
 */
fun KlevuSearchResult.asDomainEntity(searchTerm: String, appliedFilters : List<CategoryFilterInput>?): SearchResult =
    SearchResult(
        currentTerm = searchTerm,
        products = result
            ?.filter { !it.sku.isNullOrBlank() }
            ?.map {
                Category.CategoryProduct(
                    id = searchId(it),
                    name = it.name,
                    thumbnails = emptyList(),
                    price = createPrice(it),
                    brand = it.mrp_brand ?: it.mrph_brand ?: "",
                    colours = emptyList(),
                    badge = "",
                    statusLabel = "",
                    badgeAlignment = Category.CategoryProduct.BadgeDirection.TOP_LEFT,
                    statusLabelAlignment = Category.CategoryProduct.BadgeDirection.TOP_LEFT,
                    sku = buildSkuForSearch(it),
                    source = Category.CategoryProduct.Source.Klevu,
                    type = Category.CategoryProduct.ProductType.Configurable,
                    urlKey = it.url,
                    madeToOrder = false
                )
            }
            ?: emptyList(),
        autoCompleteOptions = autoComplete ?: emptyList(),
        itemCount = meta.totalResultsFound ?: meta.noOfResults,
        pagination = null,
        sortFilterSet = toSortFilterSet(this, appliedFilters),
        categories = emptyList()
    )

// Store entries are encoded in the result name as "Store-Find-<name>storeid-<division>-...".
private fun KlevuSearchResult.Result.storeName(afterMarker : String, beforeMarker : String) = name.substringAfter(afterMarker).substringBefore(beforeMarker).replace("-", " " ).trim()

/**
 * Takes everything after the marker; if the name lacks it, substringAfter returns the whole name.
 */
private fun KlevuSearchResult.Result.storeId(marker : String) = name.substringAfter(marker)

private fun KlevuSearchResult.Result.division(marker : String) = name.substringAfter(marker).substringBefore("-")

fun KlevuSearchResult.asStore(searchTerm: String): StoreSearchResult =
    StoreSearchResult(
        currentTerm = searchTerm,
        stores = result
            ?.filter { it.name.contains("storeid-") || it.name.contains("Store-Find-")}
            ?.map {
                // For "Store-Find-Main-Mall-storeid-12-34" this gives storeId "12-34", storeName
                // "Main Mall" and division "12".
                StoreSearchResult.ResultStore(
                    storeId = it.storeId("storeid-"),
                    storeName = it.storeName("Store-Find-","storeid-"),
                    storeDivisionCode = it.division("storeid-")
                )

            }
            ?: emptyList()
    )



private fun toSortFilterSet(
    searchResult: KlevuSearchResult,
    appliedFilters: List<CategoryFilterInput>?
): SortFilterSet {
    // Merge filters sharing a label (case-insensitive) into one group with all their options.
    val map =
        searchResult.filters?.groupBy {
            // Filters with a null label form one group; groups are later sorted by label, and each
            // group's merged options are sorted by name.
            it.label?.toLowerCase()
        }?.map { (_, v) ->
            v.firstOrNull()?.copy(
                options = v.flatMap { it.options ?: emptyList() }.sortedBy { it.name }
            )
        }?.filterNotNull()?.sortedBy { it.label }?.map {f ->
            val key = f.key
            val label = f.label
            // Groups missing a key or label, or left with no options, are dropped.
            if(key != null && label != null) {
                val value = f.options?.filterNotNull()?.map {
                    // Only values are compared, not keys, so an applied value shared by two groups
                    // marks the options in both.
                    val isApplied = appliedFilters != null && appliedFilters.has { itf -> itf.value == it.value }
                    FilterOptionValue(it.count, key, it.name, it.value, isApplied, null, null)
                } ?: emptyList()
                if(value.isNotEmpty())FilterOption(key, label, value) else null
            }
            else null
        }?.filterNotNull()

    val min: Float? = searchResult.price?.min?.toFloatOrNull()
    val max: Float? = searchResult.price?.max?.toFloatOrNull()

    // The range exists only when both bounds parse as floats; otherwise it is null.
    val price =  if(min == null || max == null) null else CategoryMinMaxPrice(min, max, "R")

    return SortFilterSet (
        filterGroups = map,
        sortOrders = emptyList(),
        minMaxPrice = price,
        itemCount = searchResult.meta.totalResultsFound ?: 0
    )
}
