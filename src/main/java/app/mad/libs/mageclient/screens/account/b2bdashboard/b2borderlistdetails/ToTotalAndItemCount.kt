/*
 * Sums an order list's item quantities and line prices into one count and total.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.domain.entities.b2b.OrderList

internal object ToTotalAndItemCount : (OrderList) -> B2bOrderListDetailsViewModel.TotalAndItemCount {
    override fun invoke(list: OrderList): B2bOrderListDetailsViewModel.TotalAndItemCount {
        // Each line adds qty times the parsed price, so 2 at "R10.50" adds 21.0; unparsable prices
        // count as 0.
        return B2bOrderListDetailsViewModel.TotalAndItemCount(
            qty = list.items.sumOf { it.qty },
            price = list.items.map { it.qty * it.product.price.asFloat() }.sum()
        )
    }

}
