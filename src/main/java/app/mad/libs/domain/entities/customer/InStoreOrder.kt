/*
 * Models an order bought in a physical store. It carries the shared SimpleOrder fields plus the
 * store's name and id, its Division object, a separate nullable divisionId, and an email docket
 * id.
 */
package app.mad.libs.domain.entities.customer

import app.mad.libs.domain.entities.division.Division
import org.threeten.bp.ZonedDateTime

data class InStoreOrder(
    override val id: String,
    override val number: String,
    override val date: ZonedDateTime,
    override val paymentMethod: String,
    override val billingAddress: Address,
    override val orderTotals: OrderTotals,
    override val items: List<OrderItem>,
    val emailDocketId: String,
    val division: Division,
    val storeName: String,
    val storeId: Int,
    val divisionId: String?
) : SimpleOrder {
    /**
     * This is always null for in-store orders, so any code reading shippingAddress through
     * SimpleOrder must handle its absence.
     */
    override val shippingAddress: Address? = null
}
