/*
 * Gives both aggregation types one shape by copying attribute_code and label unchanged and
 * rebuilding the option list. A null option list becomes empty rather than failing.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.mageplatform.api.catalog.CategoryQuery

/**
 * One shape for the category query's two aggregation types (regular and multi-select), so their
 * options can be joined. Null options are dropped.
 */
data class AggregationWrapper(
    val attributeCode: String,
    val label: String?,
    val options: List<Option>
) {
    /**
     * value is required, while label and count stay nullable, as they are in the response.
     */
    data class Option(
        val value: String,
        val label: String?,
        val count: Int?
    )

    /**
     * Options keep their response order, and duplicates are kept.
     */
    constructor(aggregation: CategoryQuery.Aggregation) : this(
        aggregation.attribute_code,
        aggregation.label,
        aggregation.options.orEmpty().filterNotNull().map { Option(it.value, it.label, it.count) }
    )

    constructor(aggregation: CategoryQuery.Multiselection_aggregation) : this(
        aggregation.attribute_code,
        aggregation.label,
        aggregation.options.orEmpty().filterNotNull().map { Option(it.value, it.label, it.count) }
    )
}
