/*
 * Describes one selectable filter option: its label, id, owning group and whether it is selected.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter.data

import app.mad.libs.domain.entities.catalog.CategoryConditionType

/**
 * itemCount may be null, and conditionType is eq unless another value is passed.
 */
data class ProductFilterItem(
    val label: String,
    val id: String,
    val group: String,
    val isSelected: Boolean,
    val itemCount: Int?,
    val swatchUrl: String? = null,
    val displayColour: String? = null,
    val conditionType: CategoryConditionType = CategoryConditionType.eq,
)
