/*
 * Fixes the comparison kinds a catalog filter condition may use.
 */
package app.mad.libs.domain.entities.catalog

/**
 * How a filter's value is compared: equal to it, or a lower or upper bound.
 */
enum class CategoryConditionType {
    eq, from, to
}
