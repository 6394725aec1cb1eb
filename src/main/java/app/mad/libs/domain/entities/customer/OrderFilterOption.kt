/*
 * Groups a list of filters under one OrderFilterType, such as all STATUS filters.
 */
package app.mad.libs.domain.entities.customer

data class OrderFilterOption(val type: OrderFilterType, val filters: List<OrderFilter>)
