/*
 * Bundles one page of orders with its paging counts and the sort and filter options offered.
 */
package app.mad.libs.domain.entities.customer

data class CustomerOrders(
	val orders: List<Order>,
	val currentPage: Int,
	val totalPages: Int,
	val pageSize: Int,
	val orderSortOptions: List<OrderSortOption>,
	val orderFilterOptions: List<OrderFilterOption>
)
