/*
 * Turns a category query response into the sort, filter and price-range set for a product list.
 * The extension on CategoryQuery.Data reads the first category's price range, builds sort entries
 * from the response's sort fields, merges plain and multiselect aggregations into filter options,
 * and reports the product total. Each aggregation option becomes a filter value through
 * asFilterOptionValues, which checks it against the applied filters and a colour lookup built from
 * the same response. Missing required data throws PlatformException.ResponseDecodingFailed.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.domain.entities.catalog.CategoryConditionType
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryMinMaxPrice
import app.mad.libs.domain.entities.catalog.FilterOption
import app.mad.libs.domain.entities.catalog.FilterOptionValue
import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.entities.catalog.SortDirection
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.catalog.CategoryQuery
import app.mad.libs.mageplatform.extension.has
import kotlin.math.ceil
import kotlin.math.floor

fun CategoryQuery.Data.asSortAndFilterEntity(appliedFilters: List<CategoryFilterInput>? = null, appliedSort: Sort? = null): SortFilterSet {
    // Only the first category is read; a null or empty list fails decoding.
    val category: CategoryMinMaxPrice =
        this.categoryList?.getOrNull(0)?.asMinMaxPrice() ?: throw PlatformException.ResponseDecodingFailed
    // Bounds are matched by the field "price range" and condition type; if several match, the
    // first wins.
    val priceFrom = appliedFilters?.firstOrNull { filter -> filter.field == "price range" && filter.conditionType == CategoryConditionType.from }
    // The from bound is floored and the to bound ceiled, so "12.7" and "49.2" widen to 12.0 and
    // 50.0; text that does not parse as a float becomes null.
    val priceTo = appliedFilters?.firstOrNull { filter -> filter.field == "price range" && filter.conditionType == CategoryConditionType.to }
    // The applied price bounds are only set on the category range when both ends are set
    val priceRange = if (priceFrom != null && priceTo != null) category.copy(
        appliedMinPrice = priceFrom.value.toFloatOrNull()?.run { floor(toDouble()).toFloat() },
        appliedMaxPrice = priceTo.value.toFloatOrNull()?.run { ceil(toDouble()).toFloat() }
    ) else category
    val sortFields = products?.sort_fields
    val sort: List<Sort>? = sortFields?.options?.filterNotNull()?.map {
        // With no applied sort, the response default is active, but the price entries also need a
        // direction, so a "price" default leaves both price entries inactive.
        val isActive = appliedSort?.key == it.value || (appliedSort == null && sortFields.default_ == it.value)
        // "price" gives two entries, of which at most one is active; unknown fields add nothing,
        // and the flattened list is ordered by sortOrder.
        when (it.value) {
            "name" -> listOf(Sort.NAME(isActive))
            "price" -> listOf(
                Sort.PRICEHIGHTOLOW(isActive && appliedSort?.sortDirection == SortDirection.DESC),
                Sort.PRICELOWTOHIGH(
                    isActive && appliedSort?.sortDirection == SortDirection.ASC
                )
            )
            "position" -> listOf(Sort.RECOMMENDED(isActive))
            "news_to_date" -> listOf(Sort.WHATSNEW(isActive))
            else -> emptyList()
        }
    }?.flatten()?.sortedBy { it.sortOrder }
    // Entries lacking a value or a display are dropped; a missing swatch group fails the whole
    // decode.
    val colourLookup = products?.colour_swatch_group?.filterNotNull()?.mapNotNull {
        (it.colour_group_value ?: return@mapNotNull null) to (it.colour_group_display ?: return@mapNotNull null)
    }?.toMap() ?: throw PlatformException.ResponseDecodingFailed
    val aggregations = this.products?.aggregations?.filterNotNull()?.map {
        AggregationWrapper(it)
    } ?: emptyList()
    val multiSelectAggregations = this.products?.multiselection_aggregations?.filterNotNull()?.map {
        AggregationWrapper(it)
    }?.associateBy { it.attributeCode } ?: emptyMap()
    // Multiselect aggregations with no plain aggregation of the same code are discarded.
    val joinedAggregations = aggregations.map { aggregation ->
        multiSelectAggregations[aggregation.attributeCode]?.let {
            // The joined options may repeat values; sortedBy is stable, so distinctBy keeps the
            // plain aggregation's option.
            aggregation.copy(options = aggregation.options + it.options)
        } ?: aggregation
    }.map {
        // Any code containing "price" is labelled "Price Range"; otherwise a null label fails
        // decoding.
        FilterOption(
            key = it.attributeCode,
            label = if (it.attributeCode.contains("price")) "Price Range" else it.label
            ?: throw PlatformException.ResponseDecodingFailed,
            values = it.options.sortedBy { it.value }.distinctBy { it.value }
                .map { item: AggregationWrapper.Option ->
                    item.asFilterOptionValues(it.attributeCode, appliedFilters, colourLookup)
                }
        )
    }
    // The item count falls back to 0 when the total is missing.
    return SortFilterSet(
        joinedAggregations,
        sort,
        priceRange,
        itemCount = products?.total_count ?: 0
    )
}

/**
 * Count and label are required; selection compares only the value, so a matching value under
 * another field still marks this option.
 */
fun AggregationWrapper.Option.asFilterOptionValues(
    attributeCode: String,
    appliedFilters: List<CategoryFilterInput>?,
    colours: Map<String, String>
): FilterOptionValue =
    with(value) {
        // A swatch containing "#" goes to url and any other to display; options without a swatch
        // get null in both.
        val colour = colours[this]
        FilterOptionValue(
            itemsCount = count ?: throw PlatformException.ResponseDecodingFailed,
            key = attributeCode,
            label = label ?: throw PlatformException.ResponseDecodingFailed,
            value = value,
            isSelected = appliedFilters?.has { it.value == value } == true,
            display = colour?.takeIf { !it.contains("#") },
            url = colour?.takeIf { it.contains("#") }
        )
    }
