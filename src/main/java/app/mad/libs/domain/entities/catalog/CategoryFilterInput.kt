/*
 * A filter condition that compares a field with a value under a condition type.
 */
package app.mad.libs.domain.entities.catalog

data class CategoryFilterInput(
    val field: String,
    val conditionType: CategoryConditionType,
    val value: String
)
