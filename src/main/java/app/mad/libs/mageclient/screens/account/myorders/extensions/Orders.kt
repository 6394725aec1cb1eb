/*
 * Extension functions turn an order and its status into the text shown on order screens.
 * headerText picks the header label from the current status, the carrier, the status history and
 * the dates. Its cases run from specific statuses down to a date-based fallback.
 */
package app.mad.libs.mageclient.screens.account.myorders.extensions

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderStatus
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters.HeaderAdapter
import org.threeten.bp.format.DateTimeFormatter

/**
 * Day plus full month name, e.g. "05 March", used only for the "Ordered" fallback.
 */
private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM")

/**
 * Takes the first street line, and gives an empty string when the street list is null or empty.
 */
fun Order.streetAddress(): String = shippingAddress.street?.getOrElse(0) { "" }.orEmpty()

fun Order.deliveryType(): String = carrier

/**
 * The plain labels are fixed text, but Unknown passes its raw term through unchanged.
 */
fun OrderStatus.toStatusString(): String = when (this) {
    is OrderStatus.ProcessingOrder -> "Processing"
    is OrderStatus.Submitted -> "Submitted"
    is OrderStatus.ReadyToShip -> "Ready To Ship"
    is OrderStatus.ReadyForCollection -> "Ready For Collection"
    is OrderStatus.Shipped -> "Shipped"
    is OrderStatus.Delivered -> "Delivered"
    is OrderStatus.PartiallyDelivered -> "Partially Delivered"
    is OrderStatus.FailedDelivery -> "Failed Delivery"
    is OrderStatus.Cancelled -> "Cancelled"
    is OrderStatus.Returned -> "Returned"
    is OrderStatus.PartiallyReturned -> "Partially Returned"
    is OrderStatus.OnHold -> "On Hold"
    is OrderStatus.ReadyForStorePickup -> "Ready For Store Pick Up"
    is OrderStatus.PurchasedInStore -> "Purchased In Store"
    is OrderStatus.Unknown -> this.term
    is OrderStatus.AwaitingPayment -> "Awaiting Payment"
}

fun Order.headerText(): String {
    val orderedDate = this.date.format(formatter)

    // These two history checks are read only when the current status is Unknown with the term
    // "complete".
    val hasEverHadStatusDelivered = this.statusHistory.any { it is OrderStatus.Delivered }
    val hasEverHadStatusReadyForCollection = this.statusHistory.any { it is OrderStatus.ReadyForCollection }

    return when (this.currentStatus) {
        is OrderStatus.Delivered -> if (!carrier.contains("Door", true)) "Collected" else "Delivered"
        is OrderStatus.Cancelled -> "Cancelled"
        is OrderStatus.ReadyForCollection -> "Ready for Collection"
        is OrderStatus.Returned -> "Returned"
        is OrderStatus.ReadyForStorePickup -> "Ready for Store Pick Up"
        is OrderStatus.FailedDelivery -> "Failed Delivery"
        is OrderStatus.Unknown -> {
            // Only a term of "complete", in any letter case, counts here; with both statuses in
            // the history, Delivered is checked first and wins over Collected.
            when ((this.currentStatus as OrderStatus.Unknown).term.lowercase()) {
                "complete" -> when {
                    hasEverHadStatusDelivered -> "Delivered"
                    hasEverHadStatusReadyForCollection -> "Collected"
                    else -> "Complete"
                }
                else -> {
                    when {
                        // The due date uses the header view holder's formatter, not the "dd MMMM"
                        // one above.
                        estimatedDeliveryDate != null -> "Due ${estimatedDeliveryDate?.format(HeaderAdapter.HeaderViewHolder.formatter)}"
                        else -> "Ordered $orderedDate"
                    }
                }
            }
        }
        else -> {
            // This covers every other status, such as Shipped or OnHold: "Due …" when an estimate
            // exists, else "Ordered 05 March".
            when {
                estimatedDeliveryDate != null -> "Due ${estimatedDeliveryDate?.format(HeaderAdapter.HeaderViewHolder.formatter)}"
                else -> "Ordered $orderedDate"
            }
        }
    }
}
